// Stand-in for the Audience Network ad SDK, which is not rebuilt here: only the members that
// ui.ads.NativeAdAdapter and its layouts use.
package com.facebook.ads;

/**
 * Holds no error code or message, unlike the SDK's AdError.
 */
public class AdError {
}
