/*
 * Defines a message type with one list field, flags_, and a reader that builds one message from a
 * file stream. parseFrom reads a size through VarintReader, then reads through a LimitedStream of
 * that size. It merges the data into a new mutable instance using the schema for this class, makes
 * the instance immutable, and checks it with LiteMessage.isInitialized. dispatch answers the base
 * class's requests by kind with the default instance, a new instance, a WrapperElement, field
 * metadata or a lazily created parser.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

public final class ProtoMessage extends LiteMessage {
    public static final ProtoMessage DEFAULT_INSTANCE;
    public static volatile MessageParser PARSER;
    public FlagList flags_;

    static {
        ProtoMessage instance = new ProtoMessage();
        DEFAULT_INSTANCE = instance;
        // Clears the top bit of memoizedFlags on the default instance and keeps the other bits,
        // before the instance is registered under this class in LiteMessage.defaultInstances.
        instance.memoizedFlags = instance.memoizedFlags & Integer.MAX_VALUE;
        LiteMessage.defaultInstances.put(ProtoMessage.class, instance);
    }

    public ProtoMessage() {
        this.flags_ = FlagList.EMPTY;
    }

    public static ProtoMessage parseFrom(FileInputStream fileInputStream) {
        try {
            ExtensionTable registry = ExtensionTable.empty();
            LiteMessage message;
            parse:
            {
                int size;
                try {
                    int firstByte = fileInputStream.read();
                    // An empty stream, where read returns -1 at once, is not an error: parseFrom
                    // returns null without checking isInitialized.
                    if (firstByte == -1) {
                        message = null;
                        break parse;
                    }
                    size = VarintReader.readSize(firstByte, fileInputStream);
                } catch (InvalidMessageException e) {
                    // An exception flagged fromStream is wrapped once more in a new
                    // InvalidMessageException, and any other is rethrown unchanged.
                    throw e.fromStream ? new InvalidMessageException(e.getMessage(), e) : e;
                } catch (IOException e) {
                    throw new InvalidMessageException(e.getMessage(), e);
                }
                LimitedStream limitedStream = new LimitedStream(size, fileInputStream);
                CodedReader codedInput = new CodedReader(limitedStream);
                message = DEFAULT_INSTANCE.newMutableInstance();
                try {
                    SchemaRegistry schemas = SchemaRegistry.INSTANCE;
                    schemas.getClass();
                    MessageSchema schemaFor = schemas.schemaFor(message.getClass());
                    // An existing ReaderAdapter on codedInput is reused. Otherwise a new one wraps
                    // it.
                    ReaderAdapter reader = (ReaderAdapter) codedInput.reader;
                    schemaFor.mergeFrom(message, reader == null ? new ReaderAdapter(codedInput) : reader, registry);
                    // makeImmutable runs only when mergeFrom returns without throwing.
                    schemaFor.makeImmutable(message);
                } catch (InvalidMessageException e) {
                    throw e.fromStream ? new InvalidMessageException(e.getMessage(), e) : e;
                } catch (UninitializedException e) {
                    throw new InvalidMessageException(e.getMessage());
                } catch (IOException e) {
                    // IOException and RuntimeException that carry an InvalidMessageException as
                    // cause surface that cause directly. Other IOExceptions are wrapped, and other
                    // RuntimeExceptions are rethrown as they are.
                    if (e.getCause() instanceof InvalidMessageException) {
                        throw (InvalidMessageException) e.getCause();
                    }
                    throw new InvalidMessageException(e.getMessage(), e);
                } catch (RuntimeException e) {
                    if (e.getCause() instanceof InvalidMessageException) {
                        throw (InvalidMessageException) e.getCause();
                    }
                    throw e;
                }
                codedInput.checkLastTag(0);
            }
            // A parsed message for which isInitialized returns false fails with an
            // InvalidMessageException carrying UninitializedException's message.
            if (message != null && !LiteMessage.isInitialized(message, true)) {
                Throwable e = new UninitializedException();
                throw new InvalidMessageException(e.getMessage());
            }
            return (ProtoMessage) message;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows InvalidMessageException and any other Throwable without a
            // throws clause. The throw keyword only marks the path as ending, since sneakyThrow
            // never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object dispatch(int method) {
        // Results for ordinals 0 to 6 are fixed. Any other ordinal reaches Failures.unsupported
        // and then returns null.
        switch (MethodKinds.ordinalOf(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"flags_", FlagCodec.VERIFIER});
            case 3:
                return new ProtoMessage();
            case 4:
                return new WrapperElement(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Creates the parser lazily with double-checked locking on the class. PARSER is
                // volatile, so a parser published by one thread is seen fully built by others.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new MessageParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                Failures.unsupported();
                return null;
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown as it
        // is.
        throw (T) thrown;
    }
}
