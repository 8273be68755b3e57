// Stand-in for the Audience Network ad SDK, which is not rebuilt here: only the members that
// ui.ads.NativeAdAdapter and its layouts use.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
