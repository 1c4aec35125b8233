/*
 * Launches the app from its launcher intent against the test backend and follows the splash screen
 * to the first activity it starts. It builds that activity, draws its window into a bitmap and
 * saves it as target/start.png. Native graphics mode is what makes the drawing produce real
 * pixels.
 */
package com.elvatra.studio

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.elvatra.studio.view.SplashScreenActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start: the host's part, run by `mvn test -Dtest=StartExample` (see README). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {
    @Test
    fun start() {
        TestBackend.start()
        val app = RuntimeEnvironment.getApplication()
        var front: Activity = Robolectric.buildActivity(
            SplashScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)
        ).setup().get()
        var next: Intent? = null
        // Robolectric only records the activity the splash starts, so the loop runs the main
        // looper until one is recorded, and the next lines build it from that intent.
        TestBackend.waitFor { shadowOf(app).nextStartedActivity.also { next = it } != null }
        val screen = Class.forName(next!!.component!!.className).asSubclass(Activity::class.java)
        front = Robolectric.buildActivity(screen, next).setup().get()
        println("In front: ${front.javaClass.name}")
        val root = front.window.decorView
        // A window that has not been laid out reports a size of 0, which createBitmap rejects, so
        // each side is at least 1.
        val shot = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target/start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start.png")
    }
}
