package androidx.lifecycle

/** A factory told when a kept view model is handed out again (ViewModelProvider's OnRequeryFactory). */
abstract class b1_2 {
    open fun c(viewModel: ViewModel) {}
}
