/*
 * Names the serial kind used by default, which is CLASS.
 */
package unnamed;

public final class KindConstants {
    public static final SerialKinds DEFAULT = SerialKinds.CLASS;
}
