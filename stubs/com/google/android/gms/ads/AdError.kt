// Stand-in for Google Mobile Ads' AdError (com.google.android.gms.ads.AdError): an error code, message and domain.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String)
