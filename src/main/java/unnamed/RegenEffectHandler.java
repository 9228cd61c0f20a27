/*
 * Groups a RegenEffects, Thresholds and ConfigHolder, all fixed at construction, so they travel as
 * one value.
 */
package unnamed;

public final class RegenEffectHandler {
    public final RegenEffects effects;
    public final Thresholds thresholds;
    public final ConfigHolder config;

    public RegenEffectHandler(RegenEffects effects, Thresholds thresholds, ConfigHolder config) {
        this.effects = effects;
        this.thresholds = thresholds;
        this.config = config;
    }
}
