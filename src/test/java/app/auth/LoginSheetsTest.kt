package app.auth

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ui.ErrorMessage

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginSheetsTest {
    private val events = mutableListOf<AuthEvent>()
    private val enabled = mutableStateOf(false)

    @Test
    fun phoneSheetSendsTypingAndSubmit() {
        val field = mutableStateOf(UiTextFieldState())
        val activity = show {
            LoginRequiredContent(field, enabled, mutableStateOf(false), {}, {}, { events += it }, {})
        }
        type(activity, "98765")
        type(activity, "98765432101")
        tap(activity, "Get OTP")
        enabled.value = true
        tap(activity, "Get OTP")
        assertEquals(listOf(OnPhoneNumberChange("98765"), SubmitPhoneEvent), events)

        field.value = UiTextFieldState("4876543210", ErrorMessage("Enter Valid Number"))
        idle()
        assertTrue(texts(activity).toString(), "Enter Valid Number" in texts(activity))
        screenshot(activity, "login_sheet.png")
    }

    @Test
    fun otpSheetSendsTypingResendAndVerify() {
        val timer = mutableStateOf<Int?>(30)
        var resent = 0
        val activity = show {
            OtpVerificationContent(
                "9876543210", mutableStateOf(UiTextFieldState()), enabled, timer, mutableStateOf(false),
                { events += it }, {}, {}, { resent++ }, {},
            )
        }
        type(activity, "12")
        assertTrue(texts(activity).toString(), "30s" in texts(activity))
        tap(activity, "Resend code")
        assertEquals(0, resent)
        timer.value = 0
        idle()
        tap(activity, "Resend code")
        assertEquals(1, resent)
        enabled.value = true
        tap(activity, "Verify to Search GSTIN")
        assertEquals(listOf(OnOTPChange("12"), VerifyOtpEvent), events)
        screenshot(activity, "otp_sheet.png")
    }

    // Plain-Robolectric helpers (after the build recipe's Ui.kt).
    private fun show(content: @Composable () -> Unit): Activity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        idle()
        return activity
    }

    private fun idle(millis: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun composeView(activity: Activity): View {
        fun find(v: View): View? = if (v is ViewRootForTest) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)!!
    }

    private fun nodes(activity: Activity, merged: Boolean): List<SemanticsNode> {
        val owner = (composeView(activity) as ViewRootForTest).semanticsOwner
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return all(if (merged) owner.rootSemanticsNode else owner.unmergedRootSemanticsNode)
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts(activity: Activity) = nodes(activity, merged = false).flatMap { it.texts() }

    /** Types [text] into the sheet's text field, as the keyboard's input would. */
    private fun type(activity: Activity, text: String) {
        nodes(activity, merged = true).first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle()
    }

    /** Taps the clickable element showing [text] with real touch events at its centre. */
    private fun tap(activity: Activity, text: String) {
        val node = nodes(activity, merged = true).first { SemanticsActions.OnClick in it.config && text in it.texts() }
        val view = composeView(activity)
        val c = node.boundsInRoot.center
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.x, c.y, 0))
        idle(50)
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, c.x, c.y, 0))
        idle()
    }

    private fun screenshot(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/$name").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
