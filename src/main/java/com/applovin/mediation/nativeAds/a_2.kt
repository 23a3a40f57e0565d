package com.applovin.mediation.nativeAds

import android.view.View

import com.ixlefen.merge.stickermixer.funny.ui.completemerge.CompleteMergeActivity

/**
 * The minifier's merged click listener, built with (target, kind); kind 4 is the complete
 * screen's back button, which closes it.
 */
class a_2(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            4 -> (target as CompleteMergeActivity).finish()
        }
    }
}
