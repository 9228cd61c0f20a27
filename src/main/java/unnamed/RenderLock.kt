package unnamed

/** Guards the render cache's files and entries. */
class RenderLock
