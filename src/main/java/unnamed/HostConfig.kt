package unnamed

/** The configuration of a host. */
interface HostConfig
