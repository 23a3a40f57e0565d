package androidx.viewpager.widget

/** ViewPager's page record under the minifier's name: [b] is the page's position. */
class b_2(@JvmField var b: Int)
