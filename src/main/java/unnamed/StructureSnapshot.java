package unnamed;

/** The view structure a content-capture event carries for an appeared node. */
public final class StructureSnapshot {
}
