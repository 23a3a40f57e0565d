package base

import androidx.viewbinding.ViewBinding

/** The screens' base under the name Detail and ShareImageTarget use. */
typealias BaseActivity<B> = app.base.BaseActivity<B>
