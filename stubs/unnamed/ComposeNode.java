package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Compose's LayoutNode (a renderer, not rebuilt): what a composable emitted, as plain data that a test or
 * the launcher can read: its measure policy, modifier, locals, text and children.
 */
public final class ComposeNode {
    public final ComposeNode parent;
    public final List<ComposeNode> children = new ArrayList<>();
    public Object measurePolicy;
    public Object modifier = EmptyModifier.INSTANCE;
    public Object locals;
    public int compositeKeyHash;
    public String text;
    public Object style;

    public ComposeNode(ComposeNode parent) {
        this.parent = parent;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    /** The texts emitted at and under this node, in composition order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(this, out);
        return out;
    }

    private static void collect(ComposeNode node, List<String> out) {
        if (node.text != null) {
            out.add(node.text);
        }
        for (ComposeNode child : node.children) {
            collect(child, out);
        }
    }

    public ComposeNode find(String text) {
        if (text.equals(this.text)) {
            return this;
        }
        for (ComposeNode child : children) {
            ComposeNode found = child.find(text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The modifier elements of this node with the given name, first to last. */
    public List<ModifierElement> elements(String name) {
        List<ModifierElement> out = new ArrayList<>();
        ((ModifierChain) modifier).foldIn(out, (list, element) -> {
            if (element instanceof ModifierElement && ((ModifierElement) element).name.equals(name)) {
                out.add((ModifierElement) element);
            }
            return list;
        });
        return out;
    }

    /** Clicks this node: runs the click handler of the nearest clickable node at or above it. */
    public void click() {
        for (ComposeNode node = this; node != null; node = node.parent) {
            List<ModifierElement> clickable = node.elements("clickable");
            if (!clickable.isEmpty()) {
                ((Function0) clickable.get(0).values[0]).invoke();
                return;
            }
        }
        throw new IllegalStateException("not clickable: " + text);
    }
}
