package unnamed

/** The coins of the account: commits spend a render's reservation. */
class CreditWallet(val ledger: CreditLedger) {
    val account = CreditAccount()

    fun commit(id: String) {
        ledger.mutate { it.commit(CreditLedger.keyFor(id)) }
    }
}
