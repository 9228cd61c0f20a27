package unnamed;

import java.util.ArrayList;

public final class UiSupport {
    public static void dismiss(PlannerController planner) {
        planner.dismissed = true;
    }

    /** The non-null slots of a group, from the given slot (or the first) to the group's end. */
    public static ArrayList collectScopes(SlotCursor reader, int group, Integer slot) {
        ArrayList scopes = new ArrayList();
        int start = GroupLayout.dataAnchor(reader.groups, group);
        int end = reader.slotsEndOf(group);
        for (int i = slot != null ? slot : 0; i < end - start; i++) {
            Object value = reader.slotAt(group, i);
            if (value != null) scopes.add(value);
        }
        return scopes;
    }
}
