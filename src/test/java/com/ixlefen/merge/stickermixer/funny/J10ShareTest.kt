/*
 * Checks that Share on the result screen and on the detail screen both write
 * cache/images/image.png and start a chooser wrapping an ACTION_SEND of that file. The file is
 * shared through a FileProvider content URI, and reading the URI back through the content resolver
 * must give the file's bytes.
 */
package com.ixlefen.merge.stickermixer.funny

import android.content.Intent
import android.net.Uri
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class J10ShareTest {
    // Share on the result, then on the detail, writes cache/images/image.png and offers it through a chooser.
    @Test
    fun shareSendsImage() {
        val r = MergeSteps.result(0, 1)
        val d = MergeSteps.detail(r)
        val f = File(r.cacheDir, "images/image.png")
        for ((a, id) in listOf(r to R.id.lin_share, d to R.id.ctr_share)) {
            // Deleting the file first means that its presence afterwards proves this click wrote
            // it.
            f.delete()
            Host.click(a, id); Host.settle()
            // nextIntent is the chooser, and the send intent sits inside it as EXTRA_INTENT.
            val c = Host.nextIntent()!!
            assertEquals(Intent.ACTION_CHOOSER, c.action)
            val s = c.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND + " image/*", s.action + " " + s.type)
            val u = s.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
            // The authority is the package name plus .fileprovider, and the path images/image.png
            // maps to the cache file.
            assertEquals("content://${a.packageName}.fileprovider/images/image.png", u.toString())
            // Reading through the content resolver must return the same bytes as the cache file,
            // so the provider serves that very file.
            assertArrayEquals(f.readBytes(), a.contentResolver.openInputStream(u)!!.readBytes())
            // A non-empty file rules out two empty streams matching each other.
            assertTrue(f.length() > 0)
        }
    }
}
