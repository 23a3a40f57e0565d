/*
 * Checks that Download on the result screen and Save on the detail screen both write the pair's
 * PNG into Pictures/ImageEmoji and toast the success text. One loop runs both screens against the
 * same folder, so each pass first empties the folder and the toast record.
 */
package com.ixlefen.merge.stickermixer.funny

import android.graphics.BitmapFactory
import android.os.Environment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class J09SaveToGalleryTest {
    // Download on the result, then save on the detail, each write the pair's picture as <name>.png under Pictures/ImageEmoji and say so.
    @Test
    fun downloadWritesPng() {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ImageEmoji")
        // Grid positions 3 and 4 give the pair whose file name is mix_1f60e_1f973.png.
        val r = MergeSteps.result(3, 4)
        val d = MergeSteps.detail(r)
        for ((a, id) in listOf(r to R.id.lin_download, d to R.id.ctr_save)) {
            // Clearing the folder and ShadowToast before each click makes each pass prove its own
            // write and its own message.
            dir.listFiles()?.forEach { it.delete() }; ShadowToast.reset()
            Host.click(a, id); Host.settle()
            // The folder must hold exactly this one file, so a pass that wrote a second or
            // differently named file fails.
            assertEquals(listOf("mix_1f60e_1f973.png"), dir.list()!!.toList())
            val png = BitmapFactory.decodeFile(File(dir, "mix_1f60e_1f973.png").path)
            // The file is decoded and the pixel at 32, 32 is compared with a fixed colour. This
            // proves the bytes are a real bitmap of the picture and not an empty file.
            assertEquals(0xff3cb5f2.toInt(), png.getPixel(32, 32))
            assertEquals(a.getString(R.string.string_save_successfully), ShadowToast.getTextOfLatestToast())
        }
    }
}
