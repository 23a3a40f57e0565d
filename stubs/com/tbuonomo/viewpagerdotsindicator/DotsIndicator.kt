// Stand-in for the dotsindicator library's DotsIndicator (not served here): one dot per ViewPager2 page, the current one marked.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var pager: ViewPager2? = null
    private var observedAdapter: RecyclerView.Adapter<*>? = null

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            select(position)
        }
    }

    private val pagesObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = rebuild()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = rebuild()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = rebuild()
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /** Shows one dot per page of [viewPager] and follows its current page. */
    fun attachTo(viewPager: ViewPager2) {
        pager?.unregisterOnPageChangeCallback(pageCallback)
        observedAdapter?.unregisterAdapterDataObserver(pagesObserver)
        pager = viewPager
        observedAdapter = viewPager.adapter
        observedAdapter?.registerAdapterDataObserver(pagesObserver)
        viewPager.registerOnPageChangeCallback(pageCallback)
        rebuild()
    }

    private fun rebuild() {
        removeAllViews()
        val size = dp(DOT_SIZE_DP)
        val count = pager?.adapter?.itemCount ?: 0
        repeat(count) {
            val dot = View(context)
            val params = LayoutParams(size, size)
            params.setMargins(dp(DOT_SPACING_DP), 0, dp(DOT_SPACING_DP), 0)
            addView(dot, params)
        }
        select(pager?.currentItem ?: 0)
    }

    /**
     * Only recolours the dots when a page is selected; the library also stretches the selected dot
     * as the pager scrolls.
     */
    private fun select(position: Int) {
        for (index in 0 until childCount) {
            val dot = getChildAt(index)
            dot.isSelected = index == position
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.OVAL
            shape.setColor(if (dot.isSelected) SELECTED_COLOR else DOT_COLOR)
            dot.background = shape
        }
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Dot size, spacing and colours are fixed here and attrs are ignored; the library reads them
     * from XML attributes such as dotsColor.
     */
    private companion object {
        const val DOT_SIZE_DP = 8
        const val DOT_SPACING_DP = 4
        const val DOT_COLOR = 0xFFBDBDBD.toInt()
        const val SELECTED_COLOR = 0xFF424242.toInt()
    }
}
