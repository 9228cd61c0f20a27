// Stand-in for the configuration a Compose library reads from a composition local.
package unnamed;

public final class ConfigEntry {
    public final Object primary;
    public final Object secondary;

    public ConfigEntry(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
