// Stand-in for the Audience Network ad SDK, which is not rebuilt here: only the members that
// ui.ads.NativeAdAdapter and its layouts use.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        // Shows plain text and ignores the ad and the expandable flag, where the SDK's view shows
        // the AdChoices icon for the ad.
        setText("AdChoices");
    }
}
