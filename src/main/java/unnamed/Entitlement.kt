package unnamed

/** The user's plan: Premium renders spend no coins. The subscription check sets it; it starts Free. */
enum class Entitlement { Free, Premium }

fun isPremium(entitlement: Entitlement): Boolean = entitlement == Entitlement.Premium

fun isCreditsReady(entitlement: Entitlement): Boolean = entitlement == Entitlement.Free
