package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The account's plan; the subscription check sets it (Free until a verified subscription says Premium). */
class CreditAccount {
    val entitlement = MutableStateFlow(Entitlement.Free)
}
