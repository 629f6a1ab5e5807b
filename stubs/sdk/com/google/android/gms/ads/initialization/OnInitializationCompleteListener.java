/* Stand-in for Google Mobile Ads, not rebuilt here: only the members the app calls. */
package com.google.android.gms.ads.initialization;

/**
 * Mobile Ads init listener.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
