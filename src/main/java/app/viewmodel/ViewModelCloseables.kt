package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelCloseables
import java.io.Closeable

/** The closeables a view model closes when it is cleared. */
val ViewModel.b: MutableSet<Closeable>
    get() = ViewModelCloseables.of(this)
