// Stand-in for the Audience Network ad SDK, which is not rebuilt here: only the members that
// ui.ads.NativeAdAdapter and its layouts use.
// loadAd() always "loads": it answers the listener's onAdLoaded on the main thread, and the
// texts are fixed labels that say this is a stand-in ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Never fetches or fails: onAdLoaded is posted to the main thread, and the listener is
        // read only when the post runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public void unregisterView() {
    }

    /** A destroyed ad calls its listener no more. */
    public void destroy() {
        listener = null;
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, AdIconView iconView,
                                           List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAdClicked(NativeAd.this);
                }
            });
        }
        // Logs the impression at once, unlike the SDK, which waits until the ad view is shown.
        listener.onLoggingImpression(this);
    }

    public String getAdvertiserName() {
        return "Stand-in ad";
    }

    public String getAdBodyText() {
        return "No ad service here: placement " + placementId;
    }

    public String getAdSocialContext() {
        return "Stand-in";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }
}
