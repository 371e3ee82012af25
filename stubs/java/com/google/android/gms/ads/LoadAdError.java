/* Stand-in for Google Mobile Ads' LoadAdError: the stand-in ad service fails every load with it. */
package com.google.android.gms.ads;

public class LoadAdError {
}
