/*
 * The editor screen, a StudioScreen with a single shared instance.
 */
package unnamed

object EditorScreen : StudioScreen
