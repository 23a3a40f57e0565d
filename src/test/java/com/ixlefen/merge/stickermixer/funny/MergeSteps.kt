package com.ixlefen.merge.stickermixer.funny

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Steps the merge tests (J07–J13) share: the way from the launcher, grid and list taps, what a screen shows. */
object MergeSteps {
    fun prefs() = Host.app.getSharedPreferences(Host.app.packageName + "_preferences", 0)

    /** Launcher → home, with the settings a finished first run leaves. */
    fun home(): Activity {
        prefs().edit().putString("pref_current_language", "en").putBoolean("pref_first_permission", true).commit()
        Host.launch(); Host.settle(1500); Host.wait(10_000)
        return Host.next()
    }

    fun go(a: Activity, id: Int): Intent? { Host.click(a, id); return Host.nextIntent() }

    fun open(a: Activity, id: Int): Activity = Host.start(go(a, id)!!)

    fun cls(i: Intent?) = i!!.component!!.className

    fun row(a: Activity, list: Int, pos: Int): RecyclerView {
        val rv = a.findViewById<RecyclerView>(list)!!
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        return rv
    }

    /** On a fresh merge screen: grid cells [l] then [r], then merge; the intent it started. */
    fun merge(m: Activity, l: Int, r: Int): Intent? {
        row(m, R.id.rcv_emoji, l); row(m, R.id.rcv_emoji, r)
        return go(m, R.id.btn_merge)
    }

    /** Launcher → home → merge → cells [l], [r] merged: the result screen, its saving done. */
    fun result(l: Int, r: Int): Activity = Host.start(merge(open(home(), R.id.ctr_merge), l, r)!!).also { Host.settle() }

    /** Result → collection → newest row: the detail screen. */
    fun detail(r: Activity): Activity {
        val c = open(r, R.id.lin_collection); Host.settle()
        row(c, R.id.rcv_collection, 0)
        return Host.next().also { Host.settle() }
    }

    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id)!!.text.toString()

    fun pair(a: Activity) = text(a, R.id.tv_left) + text(a, R.id.tv_right)

    /** True when img_emoji holds a loaded picture (Glide leaves it empty when a load fails). */
    fun picture(a: Activity) = a.findViewById<ImageView>(R.id.img_emoji)!!.drawable is BitmapDrawable

    /** The image addresses of the collection's rows, as stored. */
    fun urls(): List<String> =
        SQLiteDatabase.openDatabase(Host.app.getDatabasePath("emojiData").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT url FROM emojiCollection", null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        }
}
