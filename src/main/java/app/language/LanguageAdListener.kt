/*
 * Reacts to native ad events for the language screen's ad container as a p_2 subclass overriding j
 * and l. j empties the container whatever the kind. l inflates a layout picked by l_2.i().n(),
 * swaps it into the container and passes the ad and the view to l_2.i().r. Kind 0 and any unlisted
 * kind share the language layouts, while kind 1 uses the small or home layouts inside a try block.
 */
package app.language

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.ui.language.LanguageActivity
import com.facebook.appevents.p_2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.l_2

class LanguageAdListener(
    val activity: LanguageActivity, private val kind:Int
) : p_2(){

    /**
     * All three branches do the same thing, so any kind leaves the container empty.
     */
    override fun j() {

        when(kind){
            0->{
                LanguageActivity.bindingOf(activity).adContainer.removeAllViews()
            }
            1->{
                LanguageActivity.bindingOf(activity).adContainer.removeAllViews()
            }
            else->{
                LanguageActivity.bindingOf(activity).adContainer.removeAllViews()
            }
        }

    }

    override fun l(nativeAd: NativeAd) {
when(kind){
    0->{
        var adView: NativeAdView?
        adView = if (l_2.i().n()) {
            LayoutInflater.from(activity)
                .inflate(R.layout.layout_native_language_new, null) as NativeAdView
        } else {
            LayoutInflater.from(activity)
                .inflate(R.layout.native_admod_language, null) as NativeAdView
        }

        // Clearing before adding keeps at most one ad view in the container when l runs again.
        LanguageActivity.bindingOf(activity).adContainer.removeAllViews()
        activity.requireBinding().adContainer.addView(adView)
        Log.d("ttn", "loadAdsNativeLanguageSelect123")
        l_2.i().r(nativeAd, adView)
    }
    1->{
try {
    var adView: View = if (l_2.i().n()) {
        LayoutInflater.from(activity)
            .inflate(
                R.layout.native_admod_small_new,
                null
            )
    } else {
        LayoutInflater.from(activity)
            .inflate(
                R.layout.native_admod_home,
                null
            )
    }
    LanguageActivity.bindingOf(activity).adContainer.removeAllViews()
    activity.requireBinding().adContainer.addView(adView)
    // The cast to NativeAdView comes after addView, so if the inflated root is another view type,
    // the exception is only printed and that view stays in the container.
    l_2.i()
        .r(nativeAd, adView as NativeAdView)

}catch (e : Exception){
    e.printStackTrace()
}
    }
    else->{
        var adView: NativeAdView?
        adView = if (l_2.i().n()) {
            LayoutInflater.from(activity).inflate(R.layout.layout_native_language_new, null) as NativeAdView
        } else {
            LayoutInflater.from(activity).inflate(R.layout.native_admod_language, null) as NativeAdView
        }

        LanguageActivity.bindingOf(activity).adContainer.removeAllViews()
        activity.requireBinding().adContainer.addView(adView)
        l_2.i().r(nativeAd, adView)

    }
}
    }
}
