package unnamed;

/** The planner screen's controller: its timer, output, references and current goal selection. */
public final class PlannerController {
    public final RepeatTimer timer = new RepeatTimer();
    public final PlannerOutputState plannerOutput;
    public final ReferencesState references = new ReferencesState();
    public final Selection selection = new Selection();
    public boolean dismissed;

    public PlannerController(PlannerOutputState plannerOutput) {
        this.plannerOutput = plannerOutput;
    }

    public static final class Selection {
        public int index;
    }
}
