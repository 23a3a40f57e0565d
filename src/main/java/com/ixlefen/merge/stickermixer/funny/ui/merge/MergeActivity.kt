package com.ixlefen.merge.stickermixer.funny.ui.merge

import app.media.EmojiAdapter
import app.media.MediaCompletionListener
import android.media.MediaPlayer
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.p_2
import com.ixlefen.merge.stickermixer.funny.R
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.u_2
import d5.ClickListener
import d5.OnMergeItemClickListener
import dd.e_2
import java.io.BufferedReader
import java.io.InputStreamReader
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ads.InjectedActivity
import org.json.JSONObject
import r4.ActivityMergeBinding
import u4.PreferenceHelper
import v4.MixGroup
import v4.MixItem

class MergeActivity : InjectedActivity<ActivityMergeBinding>(), OnMergeItemClickListener {
    var mixGroups: ArrayList<MixGroup>? = null
    val emojiNames = ArrayList<String>()
    lateinit var adapter: EmojiAdapter
    var selectedLeft: String = ""
    var selectedRight: String = ""
    var mergeStep: Int = 1
    var pendingIndex: Int = defaultIndex
    var mediaPlayer: MediaPlayer? = null
    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityMergeBinding {
        return ActivityMergeBinding.inflate(layoutInflater)
    }

    override fun initData() {
        if (u_2.f(this).c()) {
            // Runs in lifecycleScope, so the banner request is cancelled if the activity is
            // destroyed first.
            lifecycleScope.launch {
                val bannerConfig = e_2()
                bannerConfig.a = getString(R.string.banner_all)
                bannerConfig.b = 2
                l_2.i().p(
                    this@MergeActivity,
                    findViewById<ViewGroup>(R.id.banner),
                    findViewById<ViewGroup>(R.id.shimmer),
                    bannerConfig
                )
            }
        }
        // The asset is a JSON object whose keys are group names, each mapping to an object of item
        // names to string contents. A missing asset or malformed JSON throws here, and nothing in
        // this method catches it.
        val inputStream = applicationContext.assets.open("supported_emoji_mixes.json")
        val reader = BufferedReader(InputStreamReader(inputStream))
        val builder = StringBuilder()
        // Lines are joined without separators before parsing.
        reader.use {
            var line = it.readLine()
            while (line != null) {
                builder.append(line)
                line = it.readLine()
            }
        }
        val jsonString = builder.toString()
        val json = JSONObject(jsonString)
        val groups = ArrayList<MixGroup>()
        // Each top-level key becomes one MixGroup, and its inner entries become that group's
        // MixItems, in the order keys() returns them.
        for (keyFirst in json.keys()) {
            val jsonLevel2 = json.getJSONObject(keyFirst)
            val itemMix = ArrayList<MixItem>()
            for (keySubLevel3 in jsonLevel2.keys()) {
                // getString throws if the key has no value, so every inner value must be present.
                val content = jsonLevel2.getString(keySubLevel3)
                itemMix.add(MixItem(keySubLevel3, content))
            }
            groups.add(MixGroup(keyFirst, itemMix))
        }
        mixGroups = groups
        // emojiNames gets one name per group in mixGroups order, so adapter position i matches
        // mixGroups[i].
        for (item in mixGroups!!) {
            Log.d("ttn", item.name)
            emojiNames.add(item.name)
        }
        adapter = EmojiAdapter(this, emojiNames, preferenceHelper, this)
        val gridLayoutManager = GridLayoutManager(this, 7)
        binding.rcvEmoji.setLayoutManager(gridLayoutManager)
        binding.rcvEmoji.setAdapter(adapter)
        binding.ctrRight.setOnClickListener(ClickListener(this, 0))
        binding.ctrLeft.setOnClickListener(ClickListener(this, 1))
        binding.btnMerge.setOnClickListener(ClickListener(this, 2))
        binding.btnBack.setOnClickListener(ClickListener(this, 3))
    }

    override fun onBackPressed() {
        p_2.l(this)
    }

    override fun onPause() {
        super.onPause()
        // Each resume with sound on creates a new player, so the one released here is never
        // restarted.
        mediaPlayer?.release()
    }

    override fun onResume() {
        super.onResume()
        if (preferenceHelper.isSoundEnabled()) {
            mediaPlayer = MediaPlayer.create(this, R.raw.sound_play_game)
            mediaPlayer?.start()
            mediaPlayer?.setOnCompletionListener(MediaCompletionListener(this, 1))
        }

    }

    companion object{
        const val defaultIndex: Int = 0
    }
}
