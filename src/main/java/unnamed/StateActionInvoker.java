/*
 * Runs one of eight planner actions, chosen by an id fixed at construction, against one
 * PlannerController. Ids 0 and 4 dismiss the controller and return Unit; the others drive the
 * timer, select a goal, or reset references or stop output, and return true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
        PlannerController controller = this.owner;
        switch (i) {
            case 0:
                UiSupport.dismiss(controller);
                return unit;
            case 1:
                controller.timer.pause(true);
                // Timer branches return Boolean true instead of Unit; as a Function0 the caller
                // only sees an Object.
                return true;
            case 2:
                controller.timer.resume(true);
                return true;
            case 3:
                controller.timer.cancel();
                return true;
            case 4:
                UiSupport.dismiss(controller);
                return unit;
            case 5:
                controller.timer.start();
                return true;
            case 6: {
                GoalSelectionState goalSelectionState = controller.plannerOutput.goalSelection;
                int index = controller.selection.index;
                goalSelectionState.host.selector.select(index);
                return true;
            }
            // Every id other than 0 to 6 lands here: with no planner output the references are
            // reset, otherwise the output's timer handle is stopped if one exists.
            default: {
                PlannerOutputState plannerOutputState = controller.plannerOutput;
                ReferencesState referencesState = controller.references;
                if (!plannerOutputState.hasOutput()) {
                    ReferencesState.reset(referencesState);
                } else {
                    Stoppable timerHandle = plannerOutputState.timerHandle;
                    if (timerHandle != null) {
                        timerHandle.stop();
                    }
                }
                return true;
            }
        }
    }
}
