package unnamed;

/** Serializes an enum by entry name; its descriptor is built on first use unless given; items are its annotations. */
public final class EnumCodec extends ListHolder {
    public final Enum[] values;
    public Object descriptor;

    public EnumCodec(Enum[] values) {
        this.values = values;
    }
}
