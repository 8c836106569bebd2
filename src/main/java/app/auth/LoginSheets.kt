/*
 * Draws the two sign-in bottom sheets, one for the phone number and one for the OTP, inside a
 * shared AuthSheet frame. Each sheet reads its field, button and loading values from State holders
 * passed in, so it recomposes when they change. Typing, clearing, submitting and verifying go back
 * as AuthEvent values through onAuthScreenAction. Get OTP and Verify pass through submit, which
 * hides the keyboard and clears focus first. Both sheets reuse ErrorText, SheetButton and the
 * Google button, so errors and buttons look the same on each.
 */
package app.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.CustomProgressBar
import fennodex.generated.resources.Res
import fennodex.generated.resources.app_logo_with_desc
import fennodex.generated.resources.get_otp
import fennodex.generated.resources.ic_cancel
import fennodex.generated.resources.ic_google
import fennodex.generated.resources.ic_icon_up_chevron
import fennodex.generated.resources.ic_india
import fennodex.generated.resources.phone_verification_agreement_text
import fennodex.generated.resources.phone_verification_phone_hint
import fennodex.generated.resources.phone_verification_sub_title
import fennodex.generated.resources.phone_verification_title
import fennodex.generated.resources.sign_in_with_google
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Fixed colors shared by both sheets: titles and the number prefix, subtitles and the countdown,
 * field errors, and the terms link.
 */
private val TitleColor = Color(0xFF3F4155)
private val SubtitleColor = Color(0xFF9198A7)
private val ErrorColor = Color(0xFFF45972)
private val LinkColor = Color(0xFF0075E8)

/**
 * The phone sheet: the phone number field, the terms link and Get OTP. Typing, clearing and
 * submitting go to onAuthScreenAction (LoginViewModel.onAction).
 */
@Composable
fun LoginRequiredContent(
    phoneNumberFieldState: State<UiTextFieldState>,
    enableGetOtp: State<Boolean>,
    isLoadingAuth: State<Boolean>,
    onDismiss: () -> Unit,
    onTermsAndConditionClick: () -> Unit,
    onAuthScreenAction: (AuthEvent) -> Unit,
    onGoogleLoginClick: () -> Unit,
) {
    // This can be null when no software keyboard controller is present; submit then skips the hide
    // and still clears focus.
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Reading .value here subscribes this composable to the field state, so each change the view
    // model makes to it recomposes the sheet.
    val fieldState = phoneNumberFieldState.value
    // isLoadingAuth is read at this point, so the overlay inside AuthSheet appears and disappears
    // as loading toggles.
    AuthSheet(isLoadingAuth.value, onDismiss) {
        Spacer(Modifier.height(32.dp))
        // A change longer than ten characters is dropped whole, not cut: pasting 11 digits leaves
        // the field as it was. The length is the only check made here, so any text of ten
        // characters or fewer reaches OnPhoneNumberChange.
        OutlinedTextField(
            value = fieldState.text,
            // The field takes at most ten digits.
            onValueChange = { if (it.length <= 10) onAuthScreenAction(OnPhoneNumberChange(it)) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            placeholder = { Text(stringResource(Res.string.phone_verification_phone_hint), fontSize = 16.sp) },
            leadingIcon = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The flag and the +91 prefix are drawn beside the field and are not part of
                    // its value, so fieldState.text holds only the local number.
                    Image(painterResource(Res.drawable.ic_india), "", Modifier.padding(start = 12.dp, end = 4.dp))
                    Text("+91", color = TitleColor, fontSize = 14.sp)
                    // The chevron is turned 180 degrees and drawn at half size.
                    Icon(
                        painterResource(Res.drawable.ic_icon_up_chevron), "",
                        Modifier.rotate(180f).graphicsLayer(scaleX = 0.5f, scaleY = 0.5f),
                    )
                }
            },
            trailingIcon = {
                // The clear button shows only while the field holds text.
                if (fieldState.text.isNotEmpty()) {
                    // The field shows whatever phoneNumberFieldState holds, so it empties only
                    // after that state changes in response to ClearPhoneEvent.
                    IconButton({ onAuthScreenAction(ClearPhoneEvent) }) {
                        Icon(painterResource(Res.drawable.ic_cancel), "cancel")
                    }
                }
            },
            isError = fieldState.errorMsg != null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = KeyboardActionHandler(keyboard, 1)),
            singleLine = true,
            shape = RoundedCornerShape(6),
        )
        // isError above and this text both depend on errorMsg being non-null, so the outline and
        // the message appear together.
        ErrorText(fieldState)
        Spacer(Modifier.height(38.dp))
        // Only the appended link text gets the "clickable" annotation, so taps on the agreement
        // text before it do nothing.
        val terms = buildAnnotatedString {
            append(stringResource(Res.string.phone_verification_agreement_text))
            pushStringAnnotation(tag = "clickable", annotation = "terms")
            withStyle(SpanStyle(color = LinkColor, textDecoration = TextDecoration.Underline)) {
                append(" Terms and Condition")
            }
            // Closes the annotation range opened by pushStringAnnotation; without it, any text
            // appended later would be annotated too.
            pop()
        }
        // ClickableText is deprecated in Compose and the suppression keeps it. The handler looks
        // up annotations at the tapped character offset, and only an offset inside the link range
        // finds one and calls onTermsAndConditionClick.
        @Suppress("DEPRECATION")
        ClickableText(
            terms,
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            MaterialTheme.typography.bodySmall.copy(color = SubtitleColor, textAlign = TextAlign.Center),
        ) { offset ->
            terms.getStringAnnotations("clickable", offset, offset).firstOrNull()?.let { onTermsAndConditionClick() }
        }
        Spacer(Modifier.height(8.dp))
        // enableGetOtp alone decides whether Get OTP can be tapped; no check of the number is made
        // in this composable.
        SheetButton(stringResource(Res.string.get_otp), enableGetOtp.value) {
            // SubmitPhoneEvent carries no number with it.
            submit(keyboard, focusManager) { onAuthScreenAction(SubmitPhoneEvent) }
        }
        GoogleLoginButton(onGoogleLoginClick)
    }
}

/**
 * The OTP sheet: the phone number with its edit action, the OTP field, the resend countdown and
 * the verify button.
 */
@Composable
fun OtpVerificationContent(
    phoneNumber: String,
    otpFieldState: State<UiTextFieldState>,
    enableOTPSubmit: State<Boolean>,
    countDownTimerForOtp: State<Int?>,
    isLoadingAuth: State<Boolean>,
    onAuthScreenAction: (AuthEvent) -> Unit,
    onDismiss: () -> Unit,
    onEdit: () -> Unit,
    onResend: () -> Unit,
    onGoogleLoginClick: () -> Unit,
) {
    // The same keyboard and focus handling as on the phone sheet, used by submit.
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val fieldState = otpFieldState.value
    // A null countdown counts as 0, which enables Resend and hides the seconds label. For example,
    // 12 shows "12s" beside a disabled Resend button.
    val secondsLeft = countDownTimerForOtp.value ?: 0
    AuthSheet(isLoadingAuth.value, onDismiss) {
        Spacer(Modifier.height(16.dp))
        Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("+91 $phoneNumber", color = TitleColor, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            // Editing the number is handed to onEdit; this sheet never changes the number itself.
            IconButton(onEdit) { Icon(Icons.Filled.Edit, "Edit") }
        }
        // Unlike the phone field, no length limit is applied here: every change goes out as
        // OnOTPChange. NumberPassword asks for a numeric keypad and masks what is typed.
        OutlinedTextField(
            value = fieldState.text,
            onValueChange = { onAuthScreenAction(OnOTPChange(it)) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            placeholder = { Text("Enter OTP here", fontSize = 16.sp) },
            isError = fieldState.errorMsg != null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = KeyboardActionHandler(keyboard, 1)),
            singleLine = true,
            shape = RoundedCornerShape(6),
        )
        ErrorText(fieldState)
        // "Resend code" can be tapped once the countdown has run out.
        Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // onResend goes straight to the caller, not through onAuthScreenAction. The check is
            // for exactly 0, so a negative value also leaves the button disabled.
            TextButton(onResend, enabled = secondsLeft == 0) {
                Text(
                    "Resend code", Modifier.padding(horizontal = 12.dp),
                    fontSize = 14.sp, lineHeight = 20.sp, textAlign = TextAlign.Start,
                )
            }
            // Only a positive count is shown; at 0 the label goes away and the button above
            // enables.
            if (secondsLeft > 0) {
                Text("${secondsLeft}s", color = SubtitleColor, fontSize = 14.sp)
            }
        }
        Spacer(Modifier.height(8.dp))
        // enableOTPSubmit alone decides whether Verify can be tapped.
        SheetButton("Verify to Search GSTIN", enableOTPSubmit.value) {
            // The order is the same as on the phone sheet: the keyboard is hidden and focus
            // cleared before VerifyOtpEvent is sent.
            submit(keyboard, focusManager) { onAuthScreenAction(VerifyOtpEvent) }
        }
        GoogleLoginButton(onGoogleLoginClick)
    }
}

/** Hides the keyboard and clears focus before the action goes out. */
private fun submit(keyboard: SoftwareKeyboardController?, focusManager: FocusManager, action: () -> Unit) {
    keyboard?.hide()
    focusManager.clearFocus()
    // The action runs last, so any state change it causes happens after focus has left the field.
    action()
}

/**
 * A white bottom card with top corners rounded 12 over a dimmed full-size surface: title,
 * subtitle with the logo, the close icon, then the sheet's content; the loading overlay covers
 * it all while isLoading.
 */
@Composable
private fun AuthSheet(isLoading: Boolean, onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    // The dimmed Surface fills the screen behind the card. The overlay below is a later child of
    // the Surface, so it draws over the card.
    Surface(Modifier.fillMaxSize(), color = Color.Black.copy(alpha = 0.5f)) {
        Box(Modifier.fillMaxWidth()) {
            // fillMaxSize followed by wrapContentHeight(Bottom) pins the card, sized to its
            // content, to the bottom edge. The white rounded background comes after those two, so
            // it covers only the card's height and not the dimmed area.
            Column(
                Modifier.fillMaxSize().wrapContentHeight(Alignment.Bottom)
                    .background(Color.White, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)),
            ) {
                // The title block sits on the left and the close button on the right, pushed apart
                // by SpaceBetween. Only start padding is set, so the close icon sits at the card's
                // end edge.
                Row(
                    Modifier.fillMaxWidth().padding(start = 16.dp),
                    Arrangement.SpaceBetween,
                    Alignment.CenterVertically,
                ) {
                    Column(Modifier.padding(top = 16.dp)) {
                        Text(
                            stringResource(Res.string.phone_verification_title),
                            color = TitleColor, fontSize = 20.sp, fontWeight = FontWeight.Bold,
                        )
                        Spacer(Modifier.height(4.dp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(stringResource(Res.string.phone_verification_sub_title), color = SubtitleColor, fontSize = 14.sp)
                            Spacer(Modifier.width(4.dp))
                            Image(painterResource(Res.drawable.app_logo_with_desc), "Ledgerly logo")
                        }
                    }
                    // The sheet keeps no open or closed state of its own; closing is up to
                    // whatever onDismiss does.
                    IconButton(onDismiss) { Icon(Icons.Filled.Close, "Close") }
                }
                // The rows of each sheet are laid out in this Column, below the header.
                content()
            }
        }
        // While it shows, the overlay's empty click handler takes the taps, so nothing on the card
        // reacts.
        if (isLoading) {
            CustomProgressBar(Modifier)
        }
    }
}

/** The field's error message; an empty line keeps its place when there is none. */
@Composable
private fun ErrorText(fieldState: UiTextFieldState) {
    Text(
        fieldState.errorMsg?.message ?: "",
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        color = ErrorColor, fontSize = 14.sp, fontWeight = FontWeight.Medium,
    )
}

/**
 * The full-width primary button of each sheet. While enabled is false it is drawn disabled and
 * onClick is not called.
 */
@Composable
private fun SheetButton(label: String, enabled: Boolean, onClick: () -> Unit) {
    Button(onClick, Modifier.fillMaxWidth().padding(horizontal = 16.dp), enabled) {
        Text(label, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    }
}

/**
 * The Google sign-in button shared by both sheets. It is the last child of each, so its 40dp
 * bottom padding is the card's bottom margin.
 */
@Composable
private fun GoogleLoginButton(onGoogleLoginClick: () -> Unit) {
    OutlinedButton(onGoogleLoginClick, Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 40.dp)) {
        Image(painterResource(Res.drawable.ic_google), null, Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text(stringResource(Res.string.sign_in_with_google), color = TitleColor, fontSize = 16.sp)
    }
}
