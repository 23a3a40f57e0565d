/*
 * Lets the user choose the app language from seven fixed entries, in one of two modes picked by
 * the from_splash intent extra. From the splash, the back button is hidden, no row starts marked
 * and Done stays disabled until a row is tapped, while the ad area shows a ready ad from AdConfig
 * or requests one. From elsewhere, the stored pref_current_language row is marked, falling back to
 * English, and a settings native ad is requested when enabled. Done passes the selection to
 * AppUtils.setLanguage, then finishes, or calls AppUtils.relaunch when a non-splash selection
 * differs from the stored code.
 */
package com.ixlefen.merge.stickermixer.funny.ui.language

import android.view.LayoutInflater
import android.view.View

import config.AdConfig

import app.language.LanguageAdListener
import app.language.LanguageAdapter
import app.language.LanguageModel

import com.ixlefen.merge.stickermixer.funny.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.u_2

import java.util.Locale

import app.ads.InjectedActivity
import app.util.AppUtils
import views.ViewUtils

import databinding.LanguageBinding

import prefs.PreferenceHelper

class LanguageActivity : InjectedActivity<LanguageBinding>(5) {
    private val languages: MutableList<LanguageModel> = ArrayList()
    lateinit var languageAdapter: LanguageAdapter
    /**
     * Read from the from_splash extra in setupViews. It decides whether back is visible, which row
     * is preselected, which ad is shown and what Done does.
     */
    var isFromSplash: Boolean = false
    lateinit var preferenceHelper: PreferenceHelper


    override fun inflateBinding(layoutInflater: LayoutInflater): LanguageBinding {
        return LanguageBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        languages.add(LanguageModel("English", "en"))
        languages.add(LanguageModel("Hindi", "hi"))
        languages.add(LanguageModel("Spanish", "es"))
        languages.add(LanguageModel("French", "fr"))
        languages.add(LanguageModel("Portuguese", "pt"))
        languages.add(LanguageModel("Indonesian", "in"))
        languages.add(LanguageModel("German", "de"))

        isFromSplash = intent.getBooleanExtra("from_splash", false)
        if (isFromSplash) {
            binding.btnBack.setVisibility(View.GONE)
            // On the splash path Done starts disabled and is enabled only by a row tap, through
            // the listener set in selectLanguage.
            binding.btnDone.isEnabled = false
            binding.btnDone.setBackgroundResource(R.drawable.ic_undone_language)
            val currentLanguage = getCurrentLanguageCode()
            selectLanguage(currentLanguage)
            try {
                if (u_2.f(this@LanguageActivity).c()
                    && AdConfig.nativeLanguageEnabled
                ) {
                    // A native ad already held in AdConfig is bound into a freshly inflated view
                    // through r. Without one, a new request is made with the native_language id.
                    val nativeAd: NativeAd? = AdConfig.nativeAd
                    if (nativeAd != null) {
                        val adView: NativeAdView =
                            if (l_2.i().n()) {
                                LayoutInflater.from(this@LanguageActivity)
                                    .inflate(R.layout.layout_native_language_new, null) as NativeAdView
                            } else {
                                LayoutInflater.from(this@LanguageActivity)
                                    .inflate(R.layout.native_admod_language, null) as NativeAdView
                            }
                        binding.frAds.removeAllViews()
                        binding.frAds.addView(adView)
                        l_2.i().r(nativeAd, adView)
                    } else {
                        val ad_id = getString(R.string.native_language)
                        l_2.i().q(
                            this@LanguageActivity, LanguageAdListener(
                                this@LanguageActivity, 2
                            ), ad_id
                        )
                    }
                } else {
                    binding.frAds.removeAllViews()
                }
            } catch (e: Exception) {
                // Any exception while showing the ad leaves the ad container empty instead of
                // ending the screen.
                binding.frAds.removeAllViews()
            }
        } else {
            binding.btnBack.setVisibility(View.VISIBLE)
            val currentLanguage =
                preferenceHelper.preferences.getString(
                    "pref_current_language",
                    null
                )
            // A missing stored code becomes an empty string, which matches no entry, so English is
            // marked. For example, null gives English and a stored fr gives French.
            selectLanguage(currentLanguage ?: "")
            if (u_2.f(this@LanguageActivity).c()) {
                if (AdConfig.nativeSettingEnabled) {
                    val nativeAdId = getString(R.string.native_setting_language)
                    val adListener = LanguageAdListener(this@LanguageActivity, 1)
                    l_2.i().q(
                        this@LanguageActivity,
                        adListener,
                        nativeAdId
                    )
                } else {
                    // With the setting ad turned off, the whole native block is hidden. When the
                    // u_2 check fails, nothing here changes that block.
                    ViewUtils.hideView(binding.layoutNative)
                }
            }
        }
        binding.btnDone.setOnClickListener {
            // Done is disabled first so repeated taps cannot apply the language twice. Only the
            // splash path re-enables it, just before finishing.
            binding.btnDone.isEnabled = false
            binding.btnDone.setBackgroundResource(R.drawable.ic_undone_language)
            val currentLanguage =
                preferenceHelper.preferences.getString(
                    "pref_current_language",
                    null
                )
            val selectedLanguage = languageAdapter.selectedLanguage
            // selectedLanguage is forced non-null here, so a tap while the adapter reports no
            // selection throws NullPointerException.
            AppUtils.setLanguage(
                selectedLanguage!!,
                this@LanguageActivity,
                isFromSplash, false
            )
            if (isFromSplash) {
                binding.btnDone.isEnabled = true
                binding.btnDone.setBackgroundResource(R.drawable.ic_done_language)
                finish()
            } else {
                // The stored code was read before setLanguage, so the comparison uses the old
                // value. A stored en with a selected fr relaunches, equal codes just finish, and a
                // missing stored value always relaunches.
                if (selectedLanguage != currentLanguage) {
                    AppUtils.relaunch(this@LanguageActivity)
                } else {
                    finish()
                }
            }
        }
        binding.btnBack.setOnClickListener { finish() }
    }

    fun selectLanguage(code: String) {
        // Mark the matching language as selected, falling back to English
        if (!isFromSplash) {
            // Only the non-splash path marks a row. On the splash path the code passed in, such as
            // the device locale, leaves every row unmarked.
            if (languages.any { item: LanguageModel -> item.code == code }) {
                languages.first { item: LanguageModel -> item.code == code }.selected = true
            } else {
                languages.first { item: LanguageModel -> item.code == "en" }.selected = true
            }
        }
        // The adapter is attached and given the same list on each call, so the marks set above
        // reach the list view.
        binding.lvLanguage.setAdapter(languageAdapter)

        languageAdapter.submitList(languages)

        if (isFromSplash) {
            // On the splash path a row tap also enables Done (the adapter selects the row on both).
            languageAdapter.setOnClickListener { position: Int ->
                languageAdapter.selectLanguagePosition(position)
                binding.btnDone.isEnabled = true
                binding.btnDone.setBackgroundResource(R.drawable.ic_done_language)
            }
        }
    }

    /**
     * Returns the default locale's language code, for example fr on a device set to French.
     */
    private fun getCurrentLanguageCode(): String {
        return Locale.getDefault().language
    }

    companion object {
        const val MODE_DEFAULT = 0
    }
}
