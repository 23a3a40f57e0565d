package androidx.recyclerview.widget

/** A diagonal of a list diff (as DiffUtil's): [a] is where it starts in the old list. */
class Diagonal(@JvmField val a: Int)
