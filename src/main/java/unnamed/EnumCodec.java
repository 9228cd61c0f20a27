package unnamed;

/** Serializes an enum by entry name; its descriptor is built on first use unless given. */
public final class EnumCodec {
    public final Enum[] values;
    public Object descriptor;

    public EnumCodec(Enum[] values) {
        this.values = values;
    }
}
