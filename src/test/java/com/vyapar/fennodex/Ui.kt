package com.vyapar.fennodex

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Plain-Robolectric helpers: look into an activity's Compose content (and its dialogs), tap it, type, take screenshots. */
object Ui {
    /** Runs the main looper for [millis] ms of fake time: lets Compose recompose, lay out and draw. */
    fun idle(millis: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Idles until [done], giving work on other threads (requests to the stand-ins) real time to finish. */
    fun waitFor(done: () -> Boolean) {
        // At most 100 rounds of 100 ms fake and 20 ms real time. It returns without failing if
        // done never holds, so callers assert afterwards.
        repeat(100) { if (done()) return; idle(100); Thread.sleep(20) }
    }

    /** A plain activity showing [content]. */
    fun show(content: @Composable () -> Unit): Activity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        idle()
        return activity
    }

    /** The Compose roots of the activity's window and of the dialogs on screen, the topmost last. */
    private fun composeViews(activity: Activity): List<View> {
        // Depth-first. The first ViewRootForTest found stands for the window.
        fun find(v: View): View? = if (v is ViewRootForTest) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Dialogs come after the main window, so the topmost root is last.
        val windows = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        return windows.mapNotNull { find(it) }
    }

    /**
     * Merged nodes carry clicks with their children's texts. Unmerged ones keep each text
     * separate.
     */
    private fun nodes(activity: Activity, merged: Boolean): List<Pair<View, SemanticsNode>> =
        composeViews(activity).flatMap { view ->
            val owner = (view as ViewRootForTest).semanticsOwner
            fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
            all(if (merged) owner.rootSemanticsNode else owner.unmergedRootSemanticsNode).map { view to it }
        }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.EditableText)?.text.let { listOfNotNull(it) } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** All texts on screen (editable texts and content descriptions included). */
    fun texts(activity: Activity): List<String> = nodes(activity, merged = false).flatMap { it.second.texts() }

    /** Taps the clickable element (else the text) showing [text] or described by it, with real touch events [at] its width across. */
    fun tap(activity: Activity, text: String, at: Float = 0.5f) = nodes(activity, merged = true).let { all ->
        tap(all.lastOrNull { SemanticsActions.OnClick in it.second.config && text in it.second.texts() }
            ?: nodes(activity, merged = false).last { text in it.second.texts() }, at)
    }

    /** Taps the clickable element without any text that lies nearest the top end corner (an icon button). */
    fun tapTopEndIcon(activity: Activity) =
        tap(nodes(activity, merged = true).filter { SemanticsActions.OnClick in it.second.config && it.second.texts().isEmpty() }
            .minBy { it.second.boundsInRoot.top - it.second.boundsInRoot.right })

    private fun tap(target: Pair<View, SemanticsNode>, at: Float = 0.5f) {
        val (view, node) = target
        // The x position is at that fraction of the width, and y is the vertical centre.
        val c = node.boundsInRoot.run { androidx.compose.ui.geometry.Offset(left + width * at, center.y) }
        val t = SystemClock.uptimeMillis()
        // Down and up share one downTime, 50 ms apart, so Compose sees a tap and not a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.x, c.y, 0))
        idle(50)
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, c.x, c.y, 0))
        idle()
    }

    /** Scrolls the scrolling element so that the last element showing [text] comes to its top, as a swipe would. */
    @OptIn(ExperimentalComposeUiApi::class)
    fun scrollTo(activity: Activity, text: String) {
        val all = nodes(activity, merged = false)
        val (view, scrollable) = all.first { SemanticsActions.ScrollBy in it.second.config }
        // Scrolls by the target's distance from the scroller's top.
        scrollable.config[SemanticsActions.ScrollBy].action!!(0f, all.last { text in it.second.texts() }.second.positionInRoot.y - scrollable.boundsInRoot.top)
        // Two seconds of fake time let the scroll animation settle.
        idle(2_000)
        // Compose lays a scroll out when it draws; the host does not draw here, so lay it out before a tap.
        (view as ViewRootForTest).measureAndLayoutForTest()
    }

    /** Types [text] into the text field showing [label] (its text or placeholder), or the first one, as the keyboard would. */
    fun type(activity: Activity, text: String, label: String? = null) {
        // Fails if no field matches. The first match wins when label is null.
        nodes(activity, merged = true).map { it.second }.first { SemanticsActions.SetText in it.config && (label == null || label in it.texts()) }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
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
