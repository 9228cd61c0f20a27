package unnamed;

/** Whether a control is pressed or hovered, for its highlight. */
public final class HighlightState {
    public final Repository pressedState;
    public final Repository hoveredState;

    public HighlightState(Repository pressedState, Repository hoveredState) {
        this.pressedState = pressedState;
        this.hoveredState = hoveredState;
    }
}
