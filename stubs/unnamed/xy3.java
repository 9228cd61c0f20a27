package unnamed;

/** Stand-in for kotlinx.serialization's SerialDescriptor: a() its serial name, e() its kind. */
public interface xy3 {
    String a();

    Object e();
}
