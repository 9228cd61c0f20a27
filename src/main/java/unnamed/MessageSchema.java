/*
 * Binds the type's public fields by name from pairs in the layout's objects: a field name, then
 * its enum verifier. Each field holds a FlagList. Reading appends verified enum values for known
 * field numbers and skips all others. Merging appends another message's lists, and freezing locks
 * each list and then the message. A frozen list is copied before its first write, so a default
 * instance's lists stay unchanged.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntPredicate;

/** Reads, merges and freezes the fields of one message type (protobuf's Schema); field n is the n-th in its layout. */
public final class MessageSchema {
    private final List<Field> fields = new ArrayList<>();
    private final List<IntPredicate> verifiers = new ArrayList<>();

    public MessageSchema(Class<?> type, MessageInfo info) {
        Object[] objects = info.objects;
        // Steps by two; for example, six objects give three fields, numbered 1 to 3.
        for (int i = 0; i < objects.length; i += 2) {
            try {
                // getField finds public fields only, including inherited ones.
                fields.add(type.getField((String) objects[i]));
            } catch (NoSuchFieldException e) {
                throw new IllegalStateException("No field " + objects[i] + " in " + type.getName(), e);
            }
            verifiers.add((IntPredicate) objects[i + 1]);
        }
    }

    public void mergeFrom(LiteMessage message, ReaderAdapter reader, ExtensionTable extensions) throws IOException {
        // Reading stops at tag 0, which marks the end of the input.
        for (int tag = reader.input.readTag(); tag != 0; tag = reader.input.readTag()) {
            // The low three bits are the wire type; for example, tag 26 is field 3 with wire type
            // 2.
            int number = tag >>> 3;
            // Numbers past the layout are skipped whole, so their values are not kept.
            if (number <= fields.size()) {
                reader.readEnumList(tag, mutableList(message, number - 1), verifiers.get(number - 1));
            } else {
                reader.input.skipField(tag);
            }
        }
    }

    public void mergeFrom(LiteMessage message, LiteMessage other) {
        for (int i = 0; i < fields.size(); i++) {
            FlagList values = list(other, i);
            // Empty lists are passed over, so a frozen list is not copied for nothing.
            if (!values.isEmpty()) {
                mutableList(message, i).addAll(values);
            }
        }
    }

    public void makeImmutable(LiteMessage message) {
        for (int i = 0; i < fields.size(); i++) {
            // Each list is frozen before the message itself is marked immutable.
            list(message, i).makeImmutable();
        }
        message.markImmutable();
    }

    private FlagList list(LiteMessage message, int index) {
        try {
            return (FlagList) fields.get(index).get(message);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private FlagList mutableList(LiteMessage message, int index) {
        FlagList values = list(message, index);
        // A frozen list is copied and the copy stored back in the field, so later writes reach
        // this message only.
        if (!values.isMutable()) {
            values = values.mutableCopy();
            try {
                fields.get(index).set(message, values);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return values;
    }
}
