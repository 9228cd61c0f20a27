package unnamed;

import android.content.Context;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose's composer and composition (a renderer, not rebuilt). compose() runs a content lambda and
 * records the layout nodes, texts and modifiers (click handlers among them) it emits as a tree of ComposeNode.
 * Remembered values live in slots keyed by their place in the group tree, so composing again keeps them. Every body
 * runs: nothing is skipped, and each composition records a fresh tree.
 */
public class ComposerInstance extends je0 implements Composer {
    public boolean inserting = true;
    public long compoundKeyHash;
    /** Node reuse (moving content between places) is not done by the stand-in: reusing stays false. */
    public boolean reusing;
    public int reusingGroup = -1;
    public final Reader reader = new Reader();
    private Map<Object, Object> locals;
    private final Map<String, Object> slots = new HashMap<>();
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private final ArrayDeque<ComposeNode> nodes = new ArrayDeque<>();

    private static final class Group {
        final String path;
        int slot;
        int children;

        Group(String path) {
            this.path = path;
        }
    }

    /** Where the slot reader stands: parent is the index of the group it is in (-1: none). */
    public static final class Reader {
        public int parent = -1;
    }

    /** locals: the composition locals the host provides (context, density...), by key. */
    public ComposerInstance(Map<Object, Object> locals) {
        this.locals = new HashMap<>(locals);
    }

    /** The locals a host provides: its context, its density, and its activity-result registry owner if it is one. */
    public static Map<Object, Object> localsOf(Context context) {
        Map<Object, Object> locals = new HashMap<>();
        locals.put(vd.b, context);
        locals.put(af0.h, new ms0(context.getResources().getDisplayMetrics().density));
        locals.put(uh2.a, context instanceof f4 ? context : null);
        return locals;
    }

    public ComposeNode compose(Function2 content) {
        ComposeNode root = new ComposeNode(null);
        groups.clear();
        nodes.clear();
        nodes.push(root);
        groups.push(new Group(""));
        content.invoke(this, 0);
        return root;
    }

    public ComposeNode currentNode() {
        return nodes.peek();
    }

    /** Opens a layout node with its modifier and measure policy; end(true) closes it. */
    public ComposeNode startNode(Object modifier, Object measurePolicy) {
        startReusableNode();
        createNode(UiNodeSetters.constructor);
        ComposeNode node = currentNode();
        node.modifier = modifier == null ? EmptyModifier.INSTANCE : modifier;
        node.measurePolicy = measurePolicy;
        node.locals = currentLocalMap();
        node.compositeKeyHash = (int) compoundKeyHash;
        return node;
    }

    private void openGroup(Object key) {
        Group parent = groups.peek();
        pushGroup(parent.path + "/" + parent.children++ + ":" + key);
    }

    private void pushGroup(String path) {
        Group group = new Group(path);
        groups.push(group);
        compoundKeyHash = T = group.path.hashCode();
    }

    @Override
    public void startRestartGroup(int key) {
        openGroup(key);
    }

    @Override
    public void startReplaceGroup(int key) {
        openGroup(key);
    }

    public void startGroup(int key) {
        openGroup(key);
    }

    /** A movable group: its slots follow the key, not the place. */
    public void startKeyedGroup(Object key) {
        pushGroup(groups.peek().path + "/key:" + key);
    }

    public void endGroup(boolean isNode) {
        end(isNode);
    }

    @Override
    public boolean shouldExecute(int parametersChanged, boolean mayRun) {
        return true;
    }

    @Override
    public void skipToGroupEnd() {
    }

    @Override
    public ph3 endRestartGroup() {
        end(false);
        return new ph3();
    }

    @Override
    public void end(boolean isNode) {
        groups.pop();
        compoundKeyHash = T = groups.peek().path.hashCode();
        if (isNode) {
            nodes.pop();
        }
    }

    private String nextSlot() {
        Group group = groups.peek();
        return group.path + "#" + group.slot++;
    }

    @Override
    public boolean changed(Object value) {
        String slot = nextSlot();
        boolean known = slots.containsKey(slot);
        return !Objects.equals(slots.put(slot, value), value) || !known;
    }

    @Override
    public boolean changedInstance(Object value) {
        String slot = nextSlot();
        boolean known = slots.containsKey(slot);
        return slots.put(slot, value) != value || !known;
    }

    @Override
    public Object rememberedValue() {
        String slot = nextSlot();
        return slots.containsKey(slot) ? slots.get(slot) : ComposerSentinel.EMPTY;
    }

    @Override
    public void updateRememberedValue(Object value) {
        Group group = groups.peek();
        slots.put(group.path + "#" + (group.slot - 1), value);
    }

    @Override
    public void startReusableNode() {
        openGroup("node");
    }

    @Override
    public void createNode(ze0 factory) {
        nodes.push(factory.create(nodes.peek()));
    }

    @Override
    public void useNode() {
        createNode(UiNodeSetters.constructor);
    }

    @Override
    public LocalMap currentLocalMap() {
        return new LocalMap(locals);
    }

    /** A local that is not provided reads as its default when it has one. */
    @Override
    public Object consume(Object local) {
        return locals.containsKey(local) ? locals.get(local)
                : local instanceof LocalDefault ? ((LocalDefault) local).defaultValue() : null;
    }

    /** Provides values for locals to the content composed until endProviders(the map returned). */
    public Map<Object, Object> startProviders(Map<Object, Object> values) {
        Map<Object, Object> previous = locals;
        locals = new HashMap<>(previous);
        locals.putAll(values);
        return previous;
    }

    public void endProviders(Map<Object, Object> previous) {
        locals = previous;
    }
}
