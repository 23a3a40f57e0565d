package androidx.viewpager2.adapter

import com.ixlefen.merge.stickermixer.funny.ui.intro.IntroActivity
import databinding.IntroBinding

/** The intro screen's binding, read through the class as mode 2 of c_2 does. */
fun IntroActivity.Companion.getBinding(activity: IntroActivity): IntroBinding = activity.binding
