/*
 * Render callback where both frame requests and density changes call render(); implementers supply
 * render and onEvent, and every other hook has a default.
 */
package unnamed;

public interface RenderCallback extends DensityListener {

    void render();

    default void onIdle() {}

    default long getFrameTimeNanos() {
        return FrameTimeDefaults.DEFAULT;
    }

    default boolean isSticky() { return false; }

    default void onRequestFrame() { render(); }

    @Override
    default void onDensityChange() { render(); }

    void onEvent(ResultList results, Dispatcher dispatcher, long frameTimeMicros);

}
