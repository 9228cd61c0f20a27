/*
 * Loads a native ad through AdLoader, builds a card view and binds the ad to it through
 * DispatchingLambda. It then checks that the card's tag holder shows the ad's headline, that the
 * call to action is visible, and that the card keeps the ad and the holder's headline view.
 */
package com.mitefen.aifaceagingandchanger.ads

import ads_mobile_sdk.bu1
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.mitefen.aifaceagingandchanger.resetWorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdLoadFailure
import unnamed.AdLoadListener
import unnamed.AdLoadRequest
import unnamed.AdLoader
import unnamed.CardSpec
import unnamed.DispatchingLambda
import unnamed.NativeAdHolder
import unnamed.NativeAdView

@RunWith(RobolectricTestRunner::class)
class NativeAdCardTest {
    @After
    fun tearDown() = resetWorkManager()

    @Test
    fun aLoadedNativeAdIsBoundToItsCard() {
        val context = RuntimeEnvironment.getApplication()
        AdLoader.initialize(context)
        var loaded: bu1? = null
        AdLoader.load(AdLoadRequest("unit-native"), object : AdLoadListener<bu1> {
            override fun onAdLoaded(ad: bu1) {
                loaded = ad
            }

            override fun onAdFailedToLoad(error: AdLoadFailure) = Unit
        })
        // Delivers the posted load, so onAdLoaded has set loaded before the non-null assertion.
        shadowOf(Looper.getMainLooper()).idle()
        val ad = loaded!!
        // Selector 0 with a CardSpec builds the card from the context; selector 1 with the ad
        // binds it to that card and sets its tag.
        val card = DispatchingLambda(CardSpec(), 0).invoke(context) as NativeAdView
        DispatchingLambda(ad, 1).invoke(card)
        val holder = card.tag as NativeAdHolder
        assertEquals(ad.d, holder.headline.text.toString())
        assertEquals(View.VISIBLE, holder.callToAction.visibility)
        assertSame(ad, card.nativeAd)
        assertSame(card.headlineView, holder.headline as TextView)
    }
}
