/*
 * Robolectric tests of the camera path: each draws text into a temporary PNG, catches the cropper
 * activity the screen started, answers it with that PNG as the crop, and waits for recognition and
 * translation from the local server that startServer launches. On home, the camera button passes
 * the recognised text and its language code to TranslatorActivity; on the translator, the photo
 * button fills its own input and output. Spanish is saved as the target language first, and the
 * expected words depend on that.
 */
package com.lanlevio.language

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.appizona.yehiahd.fastsave.FastSave
import com.canhub.cropper.CropImageOptions
import com.lanlevio.language.activity.HomeActivity
import com.lanlevio.language.activity.TranslatorActivity
import com.lanlevio.language.share.MyApplication
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CameraTest {
    // A PNG with the given lines, black on white, large
    private fun png(vararg lines: String): File {
        val im = BufferedImage(1400, 300, BufferedImage.TYPE_INT_RGB)
        val g = im.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, 1400, 300)
        g.color = Color.BLACK
        g.font = Font(Font.SANS_SERIF, Font.BOLD, 48)
        // Baselines fall at y = 100 + 100 * i, so the two lines of words sit at 100 and 200 inside
        // the 300-pixel height; a call with no lines leaves a blank white image.
        lines.forEachIndexed { i, s -> g.drawString(s, 20, 100 + 100 * i) }
        val f = File.createTempFile("cam", ".png")
        ImageIO.write(im, "png", f)
        return f
    }

    private val words = arrayOf("THE HOUSE IS VERY BIG", "AND THE WATER IS GOOD")

    // Takes the cropper intent the activity started, answers it with a crop of f, gives its options
    private fun crop(a: Activity, f: File?): CropImageOptions {
        val sa = shadowOf(a)
        val started = sa.nextStartedActivity
        assertEquals(CropImageActivity::class.java.name, started.component!!.className)
        // A null file leaves the cropper unanswered, for tests that only check how it was started.
        if (f != null) {
            val result = CropImage.ActivityResult(null, Uri.fromFile(f), null, FloatArray(0), null, 0, null, 1)
            // Delivers the crop as if the cropper had returned RESULT_OK, so the activity's result
            // handling runs.
            sa.receiveResult(started, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        }
        return started.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!
            .getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS)!!
    }

    private fun toSpanish() {
        TestSupport.startServer()
        FastSave.getInstance().saveString(MyApplication.SEC_LANG_CODE, "es")
    }

    @Test
    fun homeCameraRecognisesAndTranslates() {
        toSpanish()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.cameraButton.performClick()
        val options = crop(home, png(*words))
        // The home camera button limits the cropper to the camera.
        assertTrue(options.imageSourceIncludeCamera && !options.imageSourceIncludeGallery)
        val sa = shadowOf(home)
        // Recognition finishes off the main thread, so the translator start is awaited rather than
        // read at once.
        TestSupport.waitFor { sa.peekNextStartedActivity() != null }
        val i = sa.nextStartedActivity
        assertEquals(TranslatorActivity::class.java.name, i.component!!.className)
        assertTrue(i.getStringExtra("TextRez")!!.contains("HOUSE"))
        assertEquals("en", i.getStringExtra("langCode"))
        val t = Robolectric.buildActivity(TranslatorActivity::class.java, i).setup().get()
        val out = t.findViewById<android.widget.TextView>(R.id.etOutput)
        TestSupport.waitFor { out.text.contains("CASA") }

        home.binding.cameraButton.performClick()
        // A blank image yields no text, so the screen shows a toast and starts nothing.
        crop(home, png())
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "Unknown language" }
        assertEquals(null, sa.nextStartedActivity)
    }

    @Test
    fun shortcutStartsCropper() {
        val i = Intent().putExtra("shortcut", "cam")
        val home = Robolectric.buildActivity(HomeActivity::class.java, i).setup().get()
        assertTrue(crop(home, null).imageSourceIncludeCamera)
    }

    @Test
    fun photoButtonTranslatesCrop() {
        toSpanish()
        val t = Robolectric.buildActivity(TranslatorActivity::class.java).setup().get()
        t.findViewById<android.view.View>(R.id.photoButton).performClick()
        crop(t, png(*words))
        val input = t.findViewById<android.widget.EditText>(R.id.etInput)
        val out = t.findViewById<android.widget.TextView>(R.id.etOutput)
        TestSupport.waitFor { input.text.contains("WATER") && out.text.contains("AGUA") }
    }
}
