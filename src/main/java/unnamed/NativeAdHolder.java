package unnamed;

import android.widget.TextView;

/** The asset views of a native ad card, kept in its tag, and the ad last bound to them. */
public final class NativeAdHolder {
    public final MediaView media;
    public final TextView headline, body, advertiser, callToAction;
    public Object boundAd;

    public NativeAdHolder(MediaView media, TextView headline, TextView body, TextView advertiser, TextView callToAction) {
        this.media = media;
        this.headline = headline;
        this.body = body;
        this.advertiser = advertiser;
        this.callToAction = callToAction;
    }
}
