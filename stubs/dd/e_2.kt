// Stand-in for the ad SDK's banner request settings (dd.e_2).
package dd

class e_2 {
    /** Ad unit id. */
    @JvmField var a: String? = null

    /** Banner kind (2: collapsible). */
    @JvmField var b: Int = 0

    /** The two intervals the app fills from the remote "cb_fetch_interval". */
    @JvmField var c: Int = 0
    @JvmField var d: Int = 0
}
