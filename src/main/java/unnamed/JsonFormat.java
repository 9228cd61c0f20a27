package unnamed;

/** JSON settings; alternative names are read only when useAlternativeNames is on. */
public final class JsonFormat {
    public final boolean useAlternativeNames;

    public JsonFormat(boolean useAlternativeNames) {
        this.useAlternativeNames = useAlternativeNames;
    }
}
