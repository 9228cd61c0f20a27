/*
 * The catalogue screen as one shared StudioScreen value that holds no state.
 */
package unnamed

object CatalogScreen : StudioScreen
