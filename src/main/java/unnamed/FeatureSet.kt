package unnamed

/**
 * The render features of the remote config, one per feature key.
 */
class FeatureSet(
    @JvmField val future: FutureFeature,
    @JvmField val timeline: TimelineFeature,
    @JvmField val hair: HairFeature,
    @JvmField val young: YoungFeature,
    @JvmField val restore: RestoreFeature,
    @JvmField val generations: GenerationsFeature,
    @JvmField val couple: FeatureFlag,
    @JvmField val family: FeatureFlag,
    @JvmField val decade: DecadeFeature,
    @JvmField val life: LifeFeature,
    @JvmField val career: CareerFeature,
    @JvmField val portrait: PortraitFeature,
    @JvmField val play: PlayFeature,
)
