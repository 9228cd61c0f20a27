package unnamed;

import java.util.HashMap;

/** Values read in one scope, each with the token of its read (androidx.collection's MutableObjectIntMap). */
public final class MutableSharedFlowImpl extends HashMap<Object, Integer> {
}
