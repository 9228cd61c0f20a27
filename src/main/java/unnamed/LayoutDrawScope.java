package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A node's draw pass: its content and what is drawn over it, in order. */
public final class LayoutDrawScope implements ContentDrawer {
    public final Runnable content;
    public final List<Object> drawn = new ArrayList<>();

    public LayoutDrawScope(Runnable content) {
        this.content = content;
    }

    @Override
    public void drawContent() {
        content.run();
    }
}
