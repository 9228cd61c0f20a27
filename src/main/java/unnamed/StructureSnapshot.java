package unnamed;

import android.view.ViewStructure;

/** The view structure a content-capture event carries for an appeared node. */
public final class StructureSnapshot {
    public final ViewStructure structure;

    public StructureSnapshot(ViewStructure structure) {
        this.structure = structure;
    }
}
