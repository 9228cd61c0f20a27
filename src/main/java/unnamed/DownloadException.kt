package unnamed

/** The render result could not be downloaded as an image. */
class DownloadException : Exception("Render result download failed")
