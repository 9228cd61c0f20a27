package unnamed;

/** The remote config a handler was made with, and the local values it goes with. */
public final class ConfigHolder {
    public final ConfigSnapshot config;
    public final Object local;

    public ConfigHolder(ConfigSnapshot config, Object local) {
        this.config = config;
        this.local = local;
    }
}
