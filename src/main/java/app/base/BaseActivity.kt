/*
 * onCreate builds the binding, stores it, shows its root and then starts the set-up chain, so
 * set-up code can already read the binding.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Base of every screen: inflates the screen's view binding, shows its root and sets the screen up.
 * A screen overrides one of the inflate forms (inflateBinding, inflateViewBinding, initViewBinding,
 * getViewBinding, createBinding) and one of the set-up forms (initialize, setupViews, initData,
 * initViews, setupContent, onLoadView); each form's default hands on to the next one, so the one
 * a screen overrides is the one that runs. The binding is read as binding / binding() /
 * viewBinding / getBinding() / requireBinding().
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    /**
     * Null until onCreate stores the inflated binding.
     */
    private var currentBinding: B? = null

    /**
     * Renames the property getter on the JVM, where it would otherwise clash with the getBinding()
     * function.
     */
    @get:JvmName("bindingValue")
    val binding: B
        get() = currentBinding ?: throw IllegalStateException("Binding is read before onCreate")

    fun binding(): B = binding
    fun getBinding(): B = binding
    fun requireBinding(): B = binding
    val viewBinding: B get() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs the inflate chain; unless some form along it is overridden, createBinding throws.
        val created = inflateBinding(layoutInflater)
        // Stored before set-up runs, so initialize and its chain can read binding without the
        // exception.
        currentBinding = created
        setContentView(created.root)
        initialize()
    }

    open fun inflateBinding(layoutInflater: LayoutInflater): B = inflateViewBinding(layoutInflater)
    open fun inflateViewBinding(layoutInflater: LayoutInflater): B = initViewBinding(layoutInflater)
    open fun initViewBinding(layoutInflater: LayoutInflater): B = getViewBinding(layoutInflater)
    @Suppress("UNCHECKED_CAST")
    open fun getViewBinding(layoutInflater: LayoutInflater): B = createBinding(layoutInflater) as B
    open fun createBinding(layoutInflater: LayoutInflater): ViewBinding =
        throw IllegalStateException(javaClass.name + " inflates no binding")

    open fun initialize() = setupViews()
    open fun setupViews() = initData()
    open fun initData() = initViews()
    open fun initViews() = setupContent()
    open fun setupContent() = onLoadView()
    /**
     * Ends the chain doing nothing, so a screen overriding no set-up form gets no set-up.
     */
    open fun onLoadView() {}
}
