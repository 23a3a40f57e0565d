/*
 * Builds and runs the settings screen. createBinding inflates the settings layout and checks that
 * every expected child view is present. It returns an ActivitySettingBinding, and initialize and
 * onResume cast binding to that type. initialize attaches click handlers and shows or hides the
 * rate row from a stored flag. onResume redraws the sound switch from stored preferences each time
 * the screen comes back. All persisted state is read through preferenceHelper.
 */
package com.ixlefen.merge.stickermixer.funny.ui.setting

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import androidx.viewbinding.ViewBinding
import com.ixlefen.merge.stickermixer.funny.R
import com.nlbn.ads.util.l_2
import app.ads.InjectedActivity
import databinding.ActivitySettingBinding
import prefs.PreferenceHelper
import app.setting.SettingClickListener
import app.setting.SettingItemClickAction
import app.util.AppUtils
import views.ViewFinder

/**
 * Every use of binding casts it to ActivitySettingBinding, so a binding of any other class would
 * fail with ClassCastException at the first access.
 */
class SettingActivity : InjectedActivity<ActivitySettingBinding>(12) {

    /**
     * Read in both initialize and onResume, so it must be assigned before either runs; reading a
     * lateinit property that was never assigned throws UninitializedPropertyAccessException.
     */
    lateinit var preferenceHelper: PreferenceHelper
    lateinit var manager: ReviewManager
    lateinit var reviewInfo: ReviewInfo

    override fun initialize() {
        // The rate entry is hidden once the user has already rated the app
        if (preferenceHelper.sharedPreferences().getBoolean("rate", false)) {
            AppUtils.hideView((binding as ActivitySettingBinding).ctrRate)
        } else {
            // getBoolean falls back to false when the "rate" key has never been written, so on a
            // fresh install the rate row is shown.
            AppUtils.showView((binding as ActivitySettingBinding).ctrRate)
        }
        // All four rows use the same SettingItemClickAction class and differ only in the integer
        // passed with this activity. The rate row gets its handler even when it was just hidden,
        // so it responds if it is shown again.
        AppUtils.setOnClickAction((binding as ActivitySettingBinding).ctrShare, SettingItemClickAction(this, 0))
        AppUtils.setOnClickAction((binding as ActivitySettingBinding).ctrPolicy, SettingItemClickAction(this, 1))
        AppUtils.setOnClickAction((binding as ActivitySettingBinding).ctrLanguage, SettingItemClickAction(this, 2))
        AppUtils.setOnClickAction((binding as ActivitySettingBinding).ctrRate, SettingItemClickAction(this, 3))
        (binding as ActivitySettingBinding).btnBack.setOnClickListener(SettingClickListener(this, 0))
        (binding as ActivitySettingBinding).btnSound.setOnClickListener(SettingClickListener(this, 1))
    }

    /**
     * This runs on every return to the foreground, not only at creation. The switch picture
     * therefore matches the stored sound setting even if that setting changed while this screen
     * was paused.
     */
    override fun onResume() {
        super.onResume()
        if (preferenceHelper.isSoundEnabled()) {
            (binding as ActivitySettingBinding).btnSound.setBackgroundResource(R.drawable.ic_switch_on)
        } else {
            (binding as ActivitySettingBinding).btnSound.setBackgroundResource(R.drawable.ic_switch_off)
        }
        l_2.h().g(SettingActivity::class.java)
    }

    // Inflates the layout and fails with the missing view's resource name if a required child is absent
    override fun createBinding(layoutInflater: LayoutInflater): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_setting, null, false)
        // missingId is moved to each view's ID just before that view is looked up. When a lookup
        // returns null, the exception names the first absent view. For example, if btn_back exists
        // but btnSound does not, missingId is R.id.btnSound when control falls through the
        // nesting.
        var missingId = R.id.btn_back
        // The casts are nullable, so an absent view gives null. A view that is present but of a
        // different class throws ClassCastException instead of the missing-view message.
        val btnBack = ViewFinder.findChildView(R.id.btn_back, view) as ConstraintLayout?
        if (btnBack != null) {
            missingId = R.id.btnSound
            val btnSound = ViewFinder.findChildView(R.id.btnSound, view) as AppCompatImageButton?
            if (btnSound != null) {
                missingId = R.id.ctr_language
                val ctrLanguage = ViewFinder.findChildView(R.id.ctr_language, view) as ConstraintLayout?
                if (ctrLanguage != null) {
                    missingId = R.id.ctr_policy
                    val ctrPolicy = ViewFinder.findChildView(R.id.ctr_policy, view) as ConstraintLayout?
                    if (ctrPolicy != null) {
                        missingId = R.id.ctr_rate
                        val ctrRate = ViewFinder.findChildView(R.id.ctr_rate, view) as ConstraintLayout?
                        if (ctrRate != null) {
                            missingId = R.id.ctr_share
                            val ctrShare = ViewFinder.findChildView(R.id.ctr_share, view) as ConstraintLayout?
                            if (ctrShare != null) {
                                missingId = R.id.ctr_sound
                                // From ctr_sound on, views are only checked for presence and not
                                // kept. The binding stores just the root and the first six views
                                // found.
                                if ((ViewFinder.findChildView(R.id.ctr_sound, view) as ConstraintLayout?) != null) {
                                    missingId = R.id.icLang
                                    if ((ViewFinder.findChildView(R.id.icLang, view) as ImageView?) != null) {
                                        missingId = R.id.ic_policy
                                        if ((ViewFinder.findChildView(R.id.ic_policy, view) as ImageView?) != null) {
                                            missingId = R.id.ic_rate
                                            if ((ViewFinder.findChildView(R.id.ic_rate, view) as ImageView?) != null) {
                                                missingId = R.id.ic_share
                                                if ((ViewFinder.findChildView(R.id.ic_share, view) as ImageView?) != null) {
                                                    missingId = R.id.icSound
                                                    if ((ViewFinder.findChildView(R.id.icSound, view) as ImageView?) != null) {
                                                        missingId = R.id.ll_language_setting
                                                        if ((ViewFinder.findChildView(R.id.ll_language_setting, view) as ConstraintLayout?)
                                                            != null
                                                        ) {
                                                            missingId = R.id.toolbar
                                                            if ((ViewFinder.findChildView(R.id.toolbar, view) as RelativeLayout?) != null) {
                                                                missingId = R.id.tv_sound
                                                                if ((ViewFinder.findChildView(R.id.tv_sound, view) as TextView?) != null) {
                                                                    missingId = R.id.txtName
                                                                    if ((ViewFinder.findChildView(R.id.txtName, view) as TextView?) != null) {
                                                                        // The root is cast to ConstraintLayout, so the
                                                                        // layout's top element must be of that class.
                                                                        return ActivitySettingBinding(
                                                                            view as ConstraintLayout,
                                                                            btnBack, btnSound, ctrLanguage, ctrPolicy,
                                                                            ctrRate, ctrShare
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. getResourceName turns the numeric
        // ID into its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
