/*
 * Checks how the subscription manager's entitlement reaches the credit wallet and render pricing,
 * run as a BackendTest with the application's own graph. renderFuture loads the config, starts the
 * render controller and seeds the studio store with a "future" request at 60 years and a source
 * photo. It then generates and returns the available coins. Billing answers built by
 * customerWithPro drive both refresh and the live listener. Restore without purchases and the
 * paywall trigger are checked separately.
 */
package com.mitefen.aifaceagingandchanger.subscriptions

import android.os.Looper
import com.mitefen.aifaceagingandchanger.BackendTest
import com.mitefen.aifaceagingandchanger.MiteFenApplication
import com.mitefen.aifaceagingandchanger.resetWorkManager
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.OwnershipType
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Store
import com.revenuecat.purchases.VerificationResult
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.CustomerInfoListenerAdapter
import unnamed.DispatchingLambda
import unnamed.Entitlement
import unnamed.ErrorState
import unnamed.NothingToRestore
import unnamed.PaywallTrigger
import unnamed.ReadyState
import unnamed.SourcePhoto
import unnamed.SuspendBlockRunner
import unnamed.YearsParam

@RunWith(RobolectricTestRunner::class)
class SubscriptionsTest : BackendTest() {
    private val graph = (RuntimeEnvironment.getApplication() as MiteFenApplication).graph
    private val manager = graph.subscriptionManager

    @After
    fun tearDown() = resetWorkManager()

    /** Starts a 2-coin "future" render out of the 10 starting coins; returns the coins left. */
    private fun renderFuture(): Int {
        // The app config is needed to start the render controller, so it is loaded first and read
        // back with config!!.
        runBlocking { graph.loadConfig() }
        val controller = graph.startRenders(graph.config!!.appConfig)
        graph.studioStore.updateState {
            // The photo URL is never fetched by these tests; only the coin accounting of generate
            // is checked.
            it.copy(featureKey = "future", options = mapOf("future" to YearsParam(60)), sourcePhoto = SourcePhoto("/none", "https://127.0.0.1/none", "none"))
        }
        controller.generate()
        return graph.creditLedger.balance.value.available()
    }

    @Test
    fun withoutProARenderCostsCoins() {
        assertEquals(Entitlement.Free, graph.creditWallet.account.entitlement.value)
        // A Free account pays the render's 2 coins out of 10, leaving 8.
        assertEquals(8, renderFuture())
    }

    @Test
    fun onceBillingSaysProTheSameRenderIsFree() {
        // The fake billing service returns this answer on the next refresh, so it must be set
        // before refresh(true).
        graph.billingService.answer = customerWithPro(VerificationResult.VERIFIED)
        runBlocking { manager.refresh(true) }
        // The wallet learns of the entitlement through work posted to the main looper, so the
        // looper is drained before reading it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Entitlement.Premium, graph.creditWallet.account.entitlement.value)
        // Premium renders take no coins and leave no reservation behind.
        assertEquals(10, renderFuture())
        assertTrue(graph.creditLedger.balance.value.reservedKeys.isEmpty())
    }

    @Test
    fun aRestoreWithoutPurchasesFindsNothing() {
        assertEquals(NothingToRestore, runBlocking { manager.restore() })
        // After a restore that finds nothing, the state is ready without access.
        assertEquals(ReadyState(false), manager.stateFlow.value)
    }

    @Test
    fun liveUpdatesAreFollowedAndAFailedVerificationNeverGrantsPro() {
        val listener = CustomerInfoListenerAdapter(DispatchingLambda(manager, 13))
        // The listener forwards each CustomerInfo to the manager, so a verified "pro" grants
        // access at once.
        listener.onReceived(customerWithPro(VerificationResult.VERIFIED))
        assertEquals(ReadyState(true), manager.stateFlow.value)
        // The same entitlement with FAILED verification turns the state into an error without
        // access.
        listener.onReceived(customerWithPro(VerificationResult.FAILED))
        assertEquals(false, (manager.stateFlow.value as ErrorState).hasAccess)
        // The downgrade reaches the wallet only once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Entitlement.Free, graph.creditWallet.account.entitlement.value)
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun thePaywallOpensForItsTrigger() = runBlocking<Unit> {
        val show = SuspendBlockRunner(graph.eventLogger, PaywallTrigger.CreditDialog, graph.paywall, null, 17)
        (show as suspend CoroutineScope.() -> Any?)(this)
        assertTrue(graph.paywall.visible.value)
        assertEquals("paywall_show {trigger=CreditDialog}", ShadowLog.getLogsForTag("EventLogger").last().msg)
    }
}

/** A customer whose "pro" entitlement is active: only test code builds a paid answer. */
fun customerWithPro(verification: VerificationResult): CustomerInfo {
    // Builds an active "pro" entitlement bought through the Play Store. The same verification
    // result is set on the entitlement and on the entitlement set.
    val pro = EntitlementInfo(
        "pro", true, true, PeriodType.NORMAL, Date(), Date(), null, Store.PLAY_STORE, "pro_monthly", null,
        false, null, null, OwnershipType.PURCHASED, JSONObject(), verification,
    )
    return CustomerInfo(
        EntitlementInfos(mapOf("pro" to pro), verification), emptyMap(), emptyMap(), Date(), 3, Date(), "user", null, null,
        JSONObject().put("subscriber", JSONObject()),
    )
}
