/* Stand-in for Google Mobile Ads' banner view, an ad service that is not rebuilt here: it shows no ad. */
package com.google.android.gms.ads;

public class AdView {
}
