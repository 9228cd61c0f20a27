package unnamed

/** Stand-in for the GMA Next-Gen SDK's paid-event value (the stand-in ads report none). */
class AdRevenue
