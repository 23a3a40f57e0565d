/*
 * Routes MainActivity's navigation buttons by navIndex: 0 opens settings, 1 opens the merge
 * screen, 2 opens the collection, and any other value opens the game. Each screen opens through
 * its own activity result launcher.
 */
package app.ads

import android.content.Intent
import android.view.View
import app.config.AdConfig
import com.ixlefen.merge.stickermixer.funny.MainActivity
import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.ui.game.GameActivity
import com.ixlefen.merge.stickermixer.funny.ui.merge.MergeActivity
import com.ixlefen.merge.stickermixer.funny.ui.mycollection.MyCollectionActivity
import com.ixlefen.merge.stickermixer.funny.ui.setting.SettingActivity
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.u_2

class NavigationClickListener(
    private val activity: MainActivity,

    private val navIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (navIndex) {
            0 -> {
                activity.settingsLauncher.launch(Intent(activity, SettingActivity::class.java))
            }
            1 -> {
                // If any of the three checks is false, the screen opens directly. Only when all
                // three are true does the click go through l_2.i().o with the inter_item string
                // and a NavigateClickListener, which gets index 0 here and 1 in the game branch.
                if (!AdConfig.interItemEnabled || !l_2.i().n() || !u_2.f(activity).c()) {
                    activity.galleryLauncher.launch(Intent(activity, MergeActivity::class.java))
                } else {
                    l_2.i().o(activity, activity.getString(R.string.inter_item), NavigateClickListener(activity, 0))
                }
            }
            2 -> {
                val intent = Intent(activity, MyCollectionActivity::class.java).apply {
                    // The collection screen receives an extra under the key "boolean" with the
                    // value true.
                    putExtra("boolean", true)
                }
                activity.cameraLauncher.launch(intent)
            }
            else -> {
                if (!AdConfig.interItemEnabled || !l_2.i().n() || !u_2.f(activity).c()) {
                    activity.storageLauncher.launch(Intent(activity, GameActivity::class.java))
                } else {
                    l_2.i().o(activity, activity.getString(R.string.inter_item), NavigateClickListener(activity, 1))

                }
            }
        }
    }
}
