/*
 * Handles a tap on one language row by making that row the only selected one. On a tap while the
 * adapter's needsAdLoad is set, it also prepares the ad area and enables the done button. The ad
 * step shows AdConfig's preloaded native ad if there is one, and otherwise requests one with a
 * kind 0 LanguageAdListener. When the enable checks fail, it empties the container and hides the
 * ad frame instead.
 */
package app.language

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.ui.language.LanguageActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.u_2
import shared.AdConfig

class LanguageItemClickListener (
    private val languageAdapter: LanguageAdapter, private val holder: LanguageViewHolder, private val languageModel: LanguageModel
) : View.OnClickListener {
    override fun onClick(v: View?) {

        if (languageAdapter.needsAdLoad) {
            languageAdapter.activityRef?.let { ref ->
                val activity = ref.c as LanguageActivity
                if (AdConfig.nativeEnabled && u_2.f(
                        activity
                    ).c()
                ) {
                    if (AdConfig.preloadedNativeAd != null) {
                        val adView: NativeAdView = if (l_2.i().n()) {
                            LayoutInflater.from(activity)
                                .inflate(
                                    R.layout.layout_native_language_new,
                                    null
                                ) as NativeAdView
                        } else {
                            LayoutInflater.from(activity)
                                .inflate(
                                    R.layout.native_admod_language,
                                    null
                                ) as NativeAdView
                        }
                        activity.requireBinding().adContainer.removeAllViews()
                        activity.requireBinding().adContainer.addView(adView)
                        Log.d("ttn", "loadAdsNativeLanguageSelect")
                        l_2.i().r(
                            AdConfig.preloadedNativeAd, adView
                        )
                    } else {
                        l_2.i().q(
                            activity, LanguageAdListener(activity, 0),
                            activity.getString(R.string.native_language_select)
                        )
                    }
                } else {
                    activity.requireBinding().adContainer.removeAllViews()
                    activity.requireBinding().adFrame.setVisibility(View.GONE)

                }
                // The done button is enabled on this path whether or not an ad is shown.
                activity.requireBinding().doneButton.setEnabled(true)
                activity.requireBinding().doneButton.setBackgroundResource(R.drawable.ic_done_language)
            }
            // The flag is cleared even when activityRef is null, so this block runs only until the
            // flag is set again.
            languageAdapter.needsAdLoad =false
        }


        // Clearing every flag before setting this row's flag leaves a single selected item, which
        // the save button later reads. notifyDataSetChanged then rebinds all rows, since any of
        // them may have changed.
        holder.languageAdapter.currentList.forEach {
            it.selected = false
        }
        languageModel.selected = true


        languageAdapter.notifyDataSetChanged()
    }
}
