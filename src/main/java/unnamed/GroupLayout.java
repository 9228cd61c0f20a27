package unnamed;

/** A slot table's groups are records of 5 ints; field 4 is the group's first slot (its data anchor). */
public final class GroupLayout {
    public static int dataAnchor(int[] groups, int group) {
        return groups[group * 5 + 4];
    }
}
