package androidx.activity.result

/** The activity-result callback under the minifier's name: the result reaches a(). */
interface b_2 : ActivityResultCallback<Any?> {
    fun a(o: Any?)

    override fun onActivityResult(result: Any?) = a(result)
}
