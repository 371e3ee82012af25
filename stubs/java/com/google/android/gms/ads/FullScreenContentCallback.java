/* Stand-in for Google Mobile Ads' FullScreenContentCallback, an ad service that is not rebuilt here. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
