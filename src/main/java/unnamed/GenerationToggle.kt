package unnamed

/** Kind 5: adds the generation stage [id] to the chosen stages, or removes it when chosen. */
class GenerationToggle(kind: Int, private val id: String, session: GalleryViewModel) : (Param) -> Param {
    override fun invoke(param: Param): Param =
        if (param is GenerationsParam) param.copy(stages = if (id in param.stages) param.stages - id else param.stages + id) else param
}
