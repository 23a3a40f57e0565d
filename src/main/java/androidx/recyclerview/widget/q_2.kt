package androidx.recyclerview.widget

/** DiffUtil's diagonal under the minifier's name: [a] is where it starts in the old list. */
class q_2(@JvmField val a: Int)
