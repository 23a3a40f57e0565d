package androidx.viewpager.widget

/** A pager's page record (as ViewPager's): [b] is the page's position. */
class PageRecord(@JvmField var b: Int)
