package com.vyapar.fennodex

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Plain-Robolectric helpers: look into an activity's Compose content, tap it, and take screenshots. */
object Ui {
    /** Runs the main looper for [millis] ms of fake time: lets Compose recompose, lay out and draw. */
    fun idle(millis: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun composeView(activity: Activity): View {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        fun find(v: View): View? = if (v is ViewRootForTest) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(content) ?: error("no Compose content in ${activity.javaClass.name}")
    }

    private fun nodes(activity: Activity, merged: Boolean): List<SemanticsNode> {
        val owner = (composeView(activity) as ViewRootForTest).semanticsOwner
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return all(if (merged) owner.rootSemanticsNode else owner.unmergedRootSemanticsNode)
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** All texts on screen. */
    fun texts(activity: Activity): List<String> = nodes(activity, merged = false).flatMap { it.texts() }

    /** Taps the clickable element showing [text] with real touch events at its centre. */
    fun tap(activity: Activity, text: String) {
        val node = nodes(activity, merged = true).first { SemanticsActions.OnClick in it.config && text in it.texts() }
        val view = composeView(activity)
        val c = node.boundsInRoot.center
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.x, c.y, 0))
        idle(50)
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, c.x, c.y, 0))
        idle()
    }

    /** Draws the activity's window (decor view) into a bitmap and writes it as PNG. Needs @GraphicsMode(NATIVE). */
    fun screenshot(activity: Activity, file: File): Bitmap {
        idle()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return bitmap
    }
}
