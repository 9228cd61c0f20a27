package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each id runs one planner action. Ids 0 and 4 return unit, and every other id returns true.
 */
public final class StateActionInvoker implements Function0 {

    public final int actionId;
    public final PlannerController owner;

    public StateActionInvoker(PlannerController owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        PlannerController repeat = this.owner;
        switch (i) {
            case 0:
                UiSupport.dismiss(repeat);
                return unit;
            case 1:
                repeat.timer.pause(true);
                return true;
            case 2:
                repeat.timer.resume(true);
                return true;
            case 3:
                repeat.timer.cancel();
                return true;
            case 4:
                UiSupport.dismiss(repeat);
                return unit;
            case 5:
                repeat.timer.start();
                return true;
            case 6: {
                // Selects the goal at the planner's current selection index.
                GoalSelectionState goalSelectionState = repeat.plannerOutput.goalSelection;
                int index = repeat.selection.index;
                goalSelectionState.host.selector.select(index);
                return true;
            }
            // Ids 7 and above land here. Without planner output the references are reset.
            // Otherwise the timer handle, if present, is stopped.
            default: {
                PlannerOutputState plannerOutputState = repeat.plannerOutput;
                ReferencesState referencesState = repeat.references;
                if (!plannerOutputState.hasOutput()) {
                    ReferencesState.reset(referencesState);
                } else {
                    Stoppable subjective = plannerOutputState.timerHandle;
                    if (subjective != null) {
                        ((RepeatTimer) subjective).stop();
                    }
                }
                return true;
            }
        }
    }
}
