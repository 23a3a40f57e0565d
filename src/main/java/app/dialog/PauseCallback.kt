/*
 * A single callback from the pause dialog back to the paused game.
 */
package app.dialog

/** What the pause dialog tells the paused game when its button closes it. */
interface PauseCallback {
    fun onDone()
}
