/*
 * Lists the user's saved emoji pairs and opens a detail screen for a tapped row. initData reads
 * the launch flag first, then observes the view model's collection. Each time that collection
 * changes, the observer rebuilds the list and sets which placeholder views show. The banner and
 * the back path both depend on AdConfig flags and u_2.f(this).c(), and back also depends on the
 * launch flag.
 */
package com.ixlefen.merge.stickermixer.funny.ui.mycollection

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import android.content.Intent
import android.view.LayoutInflater
import com.ixlefen.merge.stickermixer.funny.ui.detail.DetailActivity
import database.EmojiCollection
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import app.callback.ResultCallback
import splashads.SplashAdHolder
import app.config.AdConfig
import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.viewmodel.EmojiCollectionViewModel
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.u_2
import dd.e_2
import e5.CollectionAdapter
import e5.CollectionClickListener
import e5.CollectionView
import app.util.AppUtils
import app.ads.InjectedActivity
import r4.ActivityMyCollectionBinding

class MyCollectionActivity : InjectedActivity<ActivityMyCollectionBinding>(7), CollectionView {
    val viewModel: EmojiCollectionViewModel by viewModels()
    var isFromSample: Boolean = false
    var adapter: CollectionAdapter? =
        null

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityMyCollectionBinding {
        return ActivityMyCollectionBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The flag is false when the extra is absent. It decides whether view1 stays hidden for an
        // empty list and whether back can take the l_2 path.
        isFromSample = intent.getBooleanExtra("boolean", false)
        // The observer can fire after initData returns, so the view1 choice it makes can replace
        // the one the else branch below makes.
        viewModel.emojiCollections.observe(this) {
            if (it.isNullOrEmpty()) {
                if (isFromSample) {
                    AppUtils.hideView(binding.view1)
                } else {
                    AppUtils.showView(binding.view1)
                }
            } else {
                AppUtils.hideView(binding.view1)
            }
            // The saved pairs as the DAO orders them; llEmpty stands in for an empty list.
            adapter = CollectionAdapter(this, it ?: emptyList(), this)
            binding.rcvCollection.adapter = adapter
            if (it.isNullOrEmpty()) AppUtils.showView(binding.llEmpty) else AppUtils.hideView(binding.llEmpty)
        }
        binding.btnBack.setOnClickListener(CollectionClickListener(this, 0))
        binding.ctrSample.setOnClickListener(CollectionClickListener(this, 1))

        if (AdConfig.showBannerAll && u_2.f(this).c()) {
            AppUtils.showView(binding.banner)
            val bannerConfig = e_2()
            bannerConfig.a = getString(R.string.banner_all)
            bannerConfig.b = 2
            // The remote long is narrowed to Int, and the same value goes into both c and d.
            val fetchInterval = FirebaseRemoteConfig.getInstance().getLong("cb_fetch_interval").toInt()
            bannerConfig.c = fetchInterval
            bannerConfig.d = fetchInterval
            l_2.i().p(
                this,
                findViewById<ViewGroup>(
                    R.id.banner,
                ),
                findViewById<ViewGroup>(
                    R.id.shimmer
                ),
                bannerConfig
            )
        } else {
            AppUtils.hideView(binding.banner)
            AppUtils.hideView(binding.view1)
        }
    }

    /**
     * A tapped row opens its detail; the row travels as the "dataObj" extra.
     */
    override fun onCollectionClick(item: EmojiCollection) {
        val intent = Intent(this, DetailActivity::class.java)
        // This putExtra overload only compiles if EmojiCollection is Parcelable or Serializable.
        intent.putExtra("dataObj", item)
        startActivity(intent)
    }

    override fun onBackPressed() {
        // All four conditions must hold. If any is false, for example when the screen was not
        // opened with the flag set, the activity just finishes.
        if (AdConfig.showInterBackCollection && l_2.i()
                .n() && u_2.f(this).c() && isFromSample
        ) l_2.i().o(
            this,
            getString(R.string.inter_back_collection), SplashAdHolder(this, 1)
        ) else finish()
    }

    override fun onResume() {
        super.onResume()
        l_2.h()
            .g(MyCollectionActivity::class.java)
    }

    /**
     * The launcher is registered as a property initializer, so registration happens during
     * construction, before the activity is started.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultCallback(this, 8))

    companion object {
        const val defaultTab: Int = 0
    }
}
