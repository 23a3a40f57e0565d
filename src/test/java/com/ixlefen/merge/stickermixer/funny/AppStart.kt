/*
 * Plays the device's part from the launcher entry: each screen is printed, given real and looper
 * time, and replaced by the activity it asked for next, up to ten steps, before the last screen's
 * window is drawn into a PNG. Native graphics mode makes the drawing produce real pixels rather
 * than a blank bitmap.
 */
package com.ixlefen.merge.stickermixer.funny

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start example: plays the host's part and no more. The app starts from its launcher entry;
 * each screen it moves on to by itself is started in turn and printed, and the last one is saved
 * as target/start-screen.png. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        var screen = Host.launch()
        // Ten steps cap a chain of screens that keep moving on.
        for (step in 1..10) {
            println("screen: ${screen.javaClass.simpleName} ${Host.texts(screen)}")
            // Real time first lets background work finish, then ten seconds of looper time let
            // delayed navigation fire.
            Host.settle(1500)
            Host.wait(10_000)
            // No further activity asked for means the current screen is the last.
            val intent = Host.nextIntent() ?: break
            screen = Host.start(intent)
        }
        val root = screen.window.decorView
        // The decor view was laid out by setup, so its width and height are non-zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/start-screen.png")
    }
}
