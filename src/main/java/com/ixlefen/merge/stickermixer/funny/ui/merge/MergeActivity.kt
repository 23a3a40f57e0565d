package com.ixlefen.merge.stickermixer.funny.ui.merge

import app.media.EmojiAdapter
import app.media.MediaCompletionListener
import android.content.Intent
import androidx.core.content.ContextCompat
import app.util.codePointToString
import com.ixlefen.merge.stickermixer.funny.ui.resultmerge.ResultMergeActivity
import android.media.MediaPlayer
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.AdActions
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
import app.preference.PreferenceHelper
import v4.MixGroup
import v4.MixItem

class MergeActivity : InjectedActivity<ActivityMergeBinding>(6), OnMergeItemClickListener {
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

    /**
     * Makes side 1 (left) or 2 (right) the one the next tapped emoji fills.
     */
    fun selectSide(step: Int) {
        mergeStep = step
        binding.ctrLeft.background = ContextCompat.getDrawable(this, if (step == 1) R.drawable.bg_side_selected else R.drawable.bg_side_unselected)
        binding.ctrRight.background = ContextCompat.getDrawable(this, if (step == 2) R.drawable.bg_side_selected else R.drawable.bg_side_unselected)
    }

    /**
     * Fills the side being chosen with the tapped emoji. The choice moves on to the other side only
     * while that one is still empty; once both are set, taps replace the current side.
     */
    override fun onMergeItemClick(position: Int) {
        val name = emojiNames[position]
        if (mergeStep == 1) {
            selectedLeft = name
            pendingIndex = position
            binding.tvLeft.text = codePointToString(name.toInt(16))
            if (selectedRight.isEmpty()) selectSide(2)
        } else {
            selectedRight = name
            binding.tvRight.text = codePointToString(name.toInt(16))
            if (selectedLeft.isEmpty()) selectSide(1)
        }
        updateMergeButton()
    }

    /**
     * The address of the chosen pair's picture, looked up under the left emoji and then the right
     * one; null while a side is empty or when the asset lists no mix for the pair.
     */
    fun findMixUrl(): String? {
        if (selectedLeft.isEmpty() || selectedRight.isEmpty()) return null
        val groups = mixGroups ?: return null
        groups.firstOrNull { it.name == selectedLeft }?.items?.firstOrNull { it.name == selectedRight }?.let { return it.content }
        return groups.firstOrNull { it.name == selectedRight }?.items?.firstOrNull { it.name == selectedLeft }?.content
    }

    /**
     * The merge button is on only for a pair that has a picture.
     */
    fun updateMergeButton() {
        val enabled = findMixUrl() != null
        binding.btnMerge.background = ContextCompat.getDrawable(this, if (enabled) R.drawable.bg_merge_on else R.drawable.bg_merge_off)
        binding.tvMerge.setTextColor(getColor(if (enabled) R.color.merge_text_on else R.color.merge_text_off))
    }

    /**
     * Opens the result with the pair's picture ("data") and both code points ("data1", "data2").
     * With a side empty or a pair that has no mix the button is off and a tap does nothing.
     */
    fun openResult() {
        val url = findMixUrl() ?: return
        val intent = Intent(this, ResultMergeActivity::class.java)
        intent.putExtra("data", url)
        intent.putExtra("data1", selectedLeft)
        intent.putExtra("data2", selectedRight)
        startActivity(intent)
    }

    override fun onBackPressed() {
        AdActions.backWithInterstitial(this)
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
