package unnamed

/** What opened the paywall, logged with "paywall_show". */
enum class PaywallTrigger { CreditDialog }
