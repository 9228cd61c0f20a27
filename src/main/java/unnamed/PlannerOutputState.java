/*
 * Holds the planner's goal selection, its latest output and a running timer's handle; hasOutput is
 * true once output is non-null.
 */
package unnamed;

public final class PlannerOutputState {
    public final GoalSelectionState goalSelection;
    public Object output;
    public Stoppable timerHandle;

    public PlannerOutputState(GoalSelectionState goalSelection) {
        this.goalSelection = goalSelection;
    }

    public boolean hasOutput() {
        return output != null;
    }
}
