package provider

import javax.inject.Provider

/** Makes one view model (a view-model component's provider). */
interface ViewModelSupplier<T> : Provider<T>
