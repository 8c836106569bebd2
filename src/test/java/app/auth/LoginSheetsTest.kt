/*
 * Renders the phone and OTP login sheets on their own in a plain activity and checks which
 * AuthEvents their callbacks send as a user types and taps. Field, enabled and timer states are
 * plain mutable states that the test changes directly to drive recomposition. Each test ends by
 * writing a screenshot.
 */
package app.auth

import androidx.compose.runtime.mutableStateOf
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import com.vyapar.fennodex.Ui
import ui.ErrorMessage

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginSheetsTest {
    /**
     * JUnit builds a new instance for each test, so both tests start with an empty event list and
     * a disabled button.
     */
    private val events = mutableListOf<AuthEvent>()
    private val enabled = mutableStateOf(false)

    @Test
    fun phoneSheetSendsTypingAndSubmit() {
        val field = mutableStateOf(UiTextFieldState())
        val activity = Ui.show {
            LoginRequiredContent(field, enabled, mutableStateOf(false), {}, {}, { events += it }, {})
        }
        Ui.type(activity, "98765")
        // This eleven-digit entry sends no event; the assertion below expects only the five-digit
        // change.
        Ui.type(activity, "98765432101")
        // A tap while the button is disabled must send nothing; the same tap after enabling sends
        // SubmitPhoneEvent.
        Ui.tap(activity, "Get OTP")
        enabled.value = true
        Ui.tap(activity, "Get OTP")
        assertEquals(listOf(OnPhoneNumberChange("98765"), SubmitPhoneEvent), events)

        // Sets the field's error from outside, as the view model would, to check that the sheet
        // shows it.
        field.value = UiTextFieldState("4876543210", ErrorMessage("Enter Valid Number"))
        Ui.idle()
        assertTrue(Ui.texts(activity).toString(), "Enter Valid Number" in Ui.texts(activity))
        Ui.screenshot(activity, File("target/login_sheet.png"))
    }

    @Test
    fun otpSheetSendsTypingResendAndVerify() {
        val timer = mutableStateOf<Int?>(30)
        var resent = 0
        val activity = Ui.show {
            OtpVerificationContent(
                "9876543210", mutableStateOf(UiTextFieldState()), enabled, timer, mutableStateOf(false),
                { events += it }, {}, {}, { resent++ }, {},
            )
        }
        Ui.type(activity, "12")
        // A timer value of 30 shows as "30s".
        assertTrue(Ui.texts(activity).toString(), "30s" in Ui.texts(activity))
        // While the timer is above zero, "Resend code" does not call the resend callback; once the
        // timer reaches 0 it does.
        Ui.tap(activity, "Resend code")
        assertEquals(0, resent)
        timer.value = 0
        Ui.idle()
        Ui.tap(activity, "Resend code")
        assertEquals(1, resent)
        enabled.value = true
        Ui.tap(activity, "Verify to Search GSTIN")
        assertEquals(listOf(OnOTPChange("12"), VerifyOtpEvent), events)
        Ui.screenshot(activity, File("target/otp_sheet.png"))
    }
}
