package unnamed;

import java.util.Set;

/**
 * The tokens each feature's prompt template must hold; the render controller fills them in.
 */
public final class PromptTemplates {
    public static final Set TIMELINE_TEMPLATES = SetUtils.setOf(new String[] {"{ages}", "{count}"});
    public static final Set HAIR_TEMPLATES = SetUtils.setOf(new String[] {"{style}", "{strength}"});
    public static final Set YOUNG_TEMPLATES = SetUtils.setOf(new String[] {"{stage}"});
    public static final Set GEN_TEMPLATES = SetUtils.setOf(new String[] {"{stages}", "{count}"});
    public static final Set DECADE_TEMPLATES = SetUtils.setOf(new String[] {"{era}"});
    public static final Set LIFE_TEMPLATES = SetUtils.setOf(new String[] {"{lifestyle}"});
    public static final Set CAREER_TEMPLATES = SetUtils.setOf(new String[] {"{profession}"});
    public static final Set PORTRAIT_TEMPLATES = SetUtils.setOf(new String[] {"{prompt}"});

    // Every token of any feature: one that belongs to another feature is refused as "not accepted".
    public static final Set reservedTokens = SetUtils.setOf(new String[] {
            "{ages}", "{count}", "{style}", "{strength}", "{stage}", "{stages}", "{era}", "{lifestyle}", "{profession}", "{prompt}"});
}
