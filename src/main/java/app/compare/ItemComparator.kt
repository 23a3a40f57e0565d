/*
 * Orders objects for sorting, with the constructor's kind choosing the rule. The rules cover views
 * by elevation or top edge, fields of Diagonal, PrefetchTask and PageRecord, message times, method
 * names, holder or resolved-wrapper keys, and, by default, strings from their fifth character.
 * Each call casts both arguments to the type its kind expects, so mixing types under one
 * comparator throws ClassCastException.
 */
package app.compare

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.Diagonal
import androidx.recyclerview.widget.PrefetchTask
import androidx.viewpager.widget.PageRecord
import comparison.ComparisonUtil
import holders.ValueHolder
import java.util.Comparator
import resolvers.ResultUnwrapper
import wrappers.ValueWrapper

class ItemComparator(
    private val kind: Int
) : Comparator<Any?> {
    /**
     * Kind 0 puts the higher Z first, so Z 8 sorts before Z 2. Any other kind, reached here only
     * through kind 4, sorts by ascending top, so top 10 comes before top 40.
     */
    fun compareViews(view: View, other: View): Int {
        when (kind) {
            0 -> {
                val zA = ViewCompat.getZ(view)
                val zB = ViewCompat.getZ(other)
                return when {
                    zA > zB -> -1
                    zA < zB -> 1
                    else -> 0
                }
            }
            else -> return view.top - other.top
        }
    }

    override fun compare(a: Any?, b: Any?): Int {
        when (kind) {
            0 -> return compareViews(a as View, b as View)
            1 -> {
                val ra = a as Diagonal
                val rb = b as Diagonal
                return ra.a - rb.a
            }
            2 -> {
                val sa = a as PrefetchTask
                val sb = b as PrefetchTask
                val layA = sa.d
                val layB = sb.d
                val isNullA = layA == null
                val isNullB = layB == null
                // Entries whose d is non-null come first, then entries whose a is true, then the
                // larger b, then the smaller c.
                when {
                    isNullA != isNullB -> return if (layA != null) -1 else 1
                    sa.a != sb.a -> return if (sa.a) -1 else 1
                }
                // The subtraction is reversed, so a b of 5 against a b of 3 gives -2 and puts the
                // 5 first.
                val z = sb.b - sa.b
                if (z != 0) return z
                return sa.c - sb.c
            }
            3 -> {
                val ba = a as PageRecord
                val bb = b as PageRecord
                return ba.b - bb.b
            }
            4 -> return compareViews(a as View, b as View)
            5 -> return ComparisonUtil.compareValues((a as android.os.Message).getWhen(), (b as android.os.Message).getWhen())
            6 -> return ComparisonUtil.compareValues((a as java.lang.reflect.Method).getName(), (b as java.lang.reflect.Method).getName())
            7 -> return ComparisonUtil.compareValues((a as ValueHolder).sortKey(), (b as ValueHolder).sortKey())
            8 -> return ComparisonUtil.compareValues(ResultUnwrapper.resolve(a as ValueWrapper).key(), ResultUnwrapper.resolve(b as ValueWrapper).key())
            9 -> return ComparisonUtil.compareValues(ResultUnwrapper.resolve(a as ValueWrapper).key(), ResultUnwrapper.resolve(b as ValueWrapper).key())
            else -> {
                val strA = a as String
                val strB = b as String
                // Only indexes both strings share are checked. "abcdX" against "zzzzY" returns -1
                // because X comes before Y, and strings of four or fewer characters skip the loop
                // entirely.
                val len = Math.min(strA.length, strB.length)
                // The first four characters are not compared
                for (i in 4 until len) {
                    val charA = strA[i]
                    val charB = strB[i]
                    if (charA != charB) {
                        return if (charA.compareTo(charB) < 0) -1 else 1
                    }
                }
                // If no character differs, the shorter string sorts first, so "abcd" against
                // "wxyzq" gives -1.
                val lenA = strA.length
                val lenB = strB.length
                return when {
                    lenA == lenB -> 0
                    lenA < lenB -> -1
                    else -> 1
                }
            }
        }
    }
}
