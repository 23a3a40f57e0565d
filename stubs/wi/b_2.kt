// Stand-in for the logging facade's shared logger (wi.b_2) the messaging service uses.
package wi

class b_2 {
    /** Readies the logger for the next line; the stand-in logs under one tag, so it is ready as it is. */
    fun b(): b_2 = this

    companion object {
        @JvmField val a = b_2()
    }
}
