package unnamed

/** An encoding with a fixed length in bytes. */
interface SizedEncoding
