package unnamed;

/** The slider's drag handler captures. */
public final class SliderStateImpl$onDelta$1 {
    public final SliderStateImpl state;

    public SliderStateImpl$onDelta$1(SliderStateImpl state) {
        this.state = state;
    }
}
