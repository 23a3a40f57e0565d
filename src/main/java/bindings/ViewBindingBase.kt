package bindings

/** What a hand-written binding's inflate returns: a view binding. */
typealias ViewBindingBase = androidx.viewbinding.ViewBinding
