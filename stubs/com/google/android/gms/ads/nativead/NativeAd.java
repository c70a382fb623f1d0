package com.google.android.gms.ads.nativead;

/**
 * Stand-in for the Google Mobile Ads native ad, which no registry here serves and which is not
 * rebuilt: the app only keeps a list of them (Const.ADMOB_NATIVE_AD_LIST).
 */
public abstract class NativeAd {
}
