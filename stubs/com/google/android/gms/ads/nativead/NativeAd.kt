// Stand-in for Google Mobile Ads' NativeAd (com.google.android.gms.ads.nativead.NativeAd): a loaded native ad; none ever loads here.
package com.google.android.gms.ads.nativead

abstract class NativeAd
