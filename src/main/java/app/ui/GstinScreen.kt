/*
 * Renders the GSTIN search screen as a vertically scrolling column with a header, intro, search
 * card, result area, disclaimer, FAQ and optional promo card, plus overlays placed after it in the
 * outer Box. All inputs arrive as Compose State objects and are read here through .value, so a
 * change in any of them recomposes the screen. User input leaves only through callbacks: mostly
 * onAction with HomeAction values, onAuthScreenAction for auth events, and enableSpeechToText for
 * the microphone flag. GstinIntro supplies the static heading and check-mark bullet list used near
 * the top.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.auth.AuthEvent
import app.auth.LoginRequiredContent
import app.auth.OtpVerificationContent
import app.auth.ResendOtpEvent
import app.auth.UiTextFieldState
import app.ui.theme.AppTextStyles
import fennodex.generated.resources.Res
import fennodex.generated.resources.app_disclaimer
import fennodex.generated.resources.app_logo_with_desc
import fennodex.generated.resources.bg_home_1
import fennodex.generated.resources.bg_home_2
import fennodex.generated.resources.ic_check
import fennodex.generated.resources.ic_data_comp
import fennodex.home.SearchQueryChange
import fennodex.home.HomeAction
import fennodex.home.HomeScreenState
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Takes State holders rather than plain values, so reading .value inside this function subscribes
 * this composable to them. The search text, result, dialogs and loading overlay are all driven by
 * the caller through these states and are never changed locally.
 */
@Composable
fun GstinScreen(
    state: State<HomeScreenState>,
    gstInField: State<UiTextFieldState>,
    isLoading: State<Boolean>,
    isLoadingAuth: State<Boolean>,
    noInternetState: State<Boolean>,
    unKnownErrorState: State<Boolean>,
    isLoginRequiredState: State<Boolean>,
    hasAuthToken: State<Boolean>,
    getOTPState: State<Boolean>,
    lastFetchTimeState: State<String>,
    enableGetOtp: State<Boolean>,
    enableOTPSubmit: State<Boolean>,
    speechToTextEnabled: State<Boolean>,
    countDownTimerForOtp: State<Int?>,
    phoneNumberFieldState: State<UiTextFieldState>,
    otpFieldState: State<UiTextFieldState>,
    onMenuClick: () -> Unit,
    onGoogleLoginClick: () -> Unit,
    onTermsAndConditionClick: () -> Unit,
    onAction: (HomeAction) -> Unit,
    onAuthScreenAction: (AuthEvent) -> Unit,
    enableSpeechToText: (Boolean) -> Unit,
    onGetVyapar: () -> Unit,
) {
    // The keyboard controller is nullable, which is why every use below goes through ?.hide().
    val keyboardController = LocalSoftwareKeyboardController.current
    // Shared by the tap-outside handler and both search paths so that focus is dropped the same
    // way in each.
    val focusManager = LocalFocusManager.current

    // Spacing reused across the screen: contentPadding is 16dp, cardPadding is 24dp and sectionGap
    // is 12dp.
    val contentPadding = 16.dp
    val cardPadding = 24.dp
    val sectionGap = 12.dp

    // Tinted backdrop for the whole screen. In a Box, later children draw over earlier ones, so
    // the two decorative images sit beneath the scrolling content and everything declared after
    // the Column sits above it.
    Box(modifier = Modifier.background(Color(0xFFFFE5E8))) {
        Image(
            painter = painterResource(Res.drawable.bg_home_1),
            contentDescription = "",
            modifier = Modifier.align(Alignment.TopStart)
        )
        Image(
            painter = painterResource(Res.drawable.bg_home_2),
            contentDescription = "",
            modifier = Modifier.align(Alignment.TopEnd)
        )

        // The scroll state belongs to this Column only. The background images outside it stay
        // fixed while the content scrolls over them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                // Tapping outside the inputs drops the focus without a ripple
                .clickable(interactionSource = null, indication = null) {
                    focusManager.clearFocus()
                }
        ) {
            // Main padded content with 20dp sides and a 24dp bottom gap. The FAQ and promo card
            // below sit outside this Column and so do not get its side padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(PaddingValues(start = 20.dp, end = 20.dp, bottom = cardPadding))
            ) {
                // Header Section
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(Res.drawable.app_logo_with_desc),
                        contentDescription = null,
                        modifier = Modifier.padding(top = cardPadding)
                    )
                    // A weighted spacer takes the row's leftover width, which pushes the menu
                    // button to the far end.
                    Spacer(Modifier.weight(1f).fillMaxWidth())
                    // The menu appears only when an auth token exists. A click first turns
                    // speech-to-text off, then clears the search, then opens the menu, so the
                    // screen is reset before it is left.
                    if (hasAuthToken.value) {
                        IconButton(
                            onClick = {
                                enableSpeechToText(false)
                                onAction(HomeAction.ClearSearch)
                                onMenuClick()
                            },
                            modifier = Modifier.padding(top = 12.dp)
                        ) {
                            Icon(imageVector = Icons.Default.Menu, contentDescription = null)
                        }
                    }
                }

                Spacer(Modifier.height(28.dp))
                GstinIntro(Modifier)
                Spacer(Modifier.height(32.dp))

                // White rounded card that holds the title, the last-updated line, the input field,
                // the search button and the result area.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(8.dp))
                ) {
                    Text(
                        text = "Search GSTIN to verify",
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color(0xFFF9F9FC), RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                            .padding(sectionGap),
                        color = Color(0xFF3F4155),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 24.sp
                    )
                    Spacer(Modifier.height(contentPadding))

                    // Shown only after a fetch. The time string is displayed as given, in bold,
                    // after a plain "Last updated on " prefix.
                    if (state.value.fetchedDetails) {
                        val lastUpdatedText = buildAnnotatedString {
                            append("Last updated on ")
                            withStyle(SpanStyle(color = Color(0xFF3F4155), fontWeight = FontWeight.Bold)) {
                                append(lastFetchTimeState.value)
                            }
                        }
                        Text(
                            text = lastUpdatedText,
                            modifier = Modifier.padding(horizontal = sectionGap),
                            color = Color(0xFF3F4155),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 18.sp
                        )
                        Spacer(Modifier.height(sectionGap))
                    }

                    // Both values come from the same field state. isError is true whenever
                    // errorMsg is non-null and turns the field outline to its error style.
                    val searchQuery = gstInField.value.text
                    val isError = gstInField.value.errorMsg != null

                    // This field is controlled: typed text only reaches the screen after
                    // SearchQueryChange updates gstInField. Characters capitalisation makes the soft
                    // keyboard offer upper case for the GSTIN.
                    OutlinedTextField(
                        value = searchQuery,
                        onValueChange = {
                            onAction(SearchQueryChange(it))
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = sectionGap),
                        placeholder = { Text(text = "Enter GSTIN") },
                        leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                        trailingIcon = {
                            if (gstInField.value.text.isNotEmpty()) {
                                // With text present, the trailing slot clears the search. With an
                                // empty field it shows a mic that flips the current flag, so false
                                // is sent as true and true as false.
                                IconButton(onClick = { onAction(HomeAction.ClearSearch) }) {
                                    Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                                }
                            } else {
                                IconButton(onClick = { enableSpeechToText(!speechToTextEnabled.value) }) {
                                    Icon(imageVector = Icons.Default.Mic, contentDescription = null)
                                }
                            }
                        },
                        isError = isError,
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Characters,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Search
                        ),
                        keyboardActions = KeyboardActions(
                            onSearch = {
                                keyboardController?.hide()
                                focusManager.clearFocus()
                                if (state.value.isSearchEnabled) {
                                    // The keyboard's Search key always hides the keyboard and
                                    // drops focus, but it searches only when isSearchEnabled is
                                    // true. Unlike the button, this path does not turn
                                    // speech-to-text off.
                                    onAction(HomeAction.SearchGstin)
                                }
                            }
                        ),
                        singleLine = true,
                        shape = RoundedCornerShape(50)
                    )

                    // The error line appears under the field only while errorMsg is set. Its
                    // message is read from the same state that drives isError.
                    if (gstInField.value.errorMsg != null) {
                        Text(
                            text = gstInField.value.errorMsg!!.message,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = sectionGap)
                                .padding(top = 4.dp),
                            color = Color(0xFFF45972),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }

                    // Disabled when isSearchEnabled is false, the same flag that gates the
                    // keyboard Search key. A click hides the keyboard, drops focus and turns
                    // speech off before it sends SearchGstin.
                    Button(
                        onClick = {
                            keyboardController?.hide()
                            focusManager.clearFocus()
                            enableSpeechToText(false)
                            onAction(HomeAction.SearchGstin)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(PaddingValues(sectionGap)),
                        enabled = state.value.isSearchEnabled
                    ) {
                        Text(text = "Search")
                    }

                    // There are three cases. If fetched with no details, the invalid message is
                    // shown and its dismissal sends DismissResult. If fetched with details, the
                    // details are shown followed by a 20dp gap. If nothing has been fetched, only
                    // an 80dp gap is shown.
                    if (state.value.gstDetailUiState == null && state.value.fetchedDetails) {
                        // Gstin is not available
                        GstinInvalidMessage(Modifier) {
                            onAction(HomeAction.DismissResult)
                        }
                    } else {
                        // This if expression does two things: it emits BusinessDetailsContent in
                        // the first branch and it yields the Spacer's modifier. The gap is
                        // therefore 20dp after results and 80dp otherwise.
                        val spacerModifier = if (state.value.gstDetailUiState != null && state.value.fetchedDetails) {
                            BusinessDetailsContent(Modifier, state.value.gstDetailUiState!!)
                            Modifier.height(20.dp)
                        } else {
                            Modifier.height(80.dp)
                        }
                        Spacer(spacerModifier)

                        // Footer of the card. A 16dp tinted strip is pinned to the bottom, and the
                        // image is pinned to the top end above it, so the image sits over the
                        // strip when it is taller than 16dp.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 22.dp)
                        ) {
                            // The padding comes before fillMaxWidth and background, so the tinted
                            // strip is inset 12dp from each side of the card.
                            Spacer(
                                Modifier
                                    .align(Alignment.BottomCenter)
                                    .height(contentPadding)
                                    .padding(horizontal = sectionGap)
                                    .fillMaxWidth()
                                    .background(Color(0xFFF9F9FC), RectangleShape)
                            )
                            Image(
                                painter = painterResource(Res.drawable.ic_data_comp),
                                contentDescription = "",
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(end = 20.dp)
                            )
                        }
                    }
                }

                // The disclaimer sits below the white card, inside the padded column. Its text
                // comes from the generated string resources.
                Spacer(Modifier.height(sectionGap))
                Text(
                    text = stringResource(Res.string.app_disclaimer),
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xFF71748E),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W200,
                    textAlign = TextAlign.Start
                )
            }

            // The FAQ gets its own white background, spanning the scroll column's width without
            // the 20dp side padding.
            Column(modifier = Modifier.background(Color.White)) {
                FaqContent(Modifier)
            }

            // Once the promo dialog is closed its card stays here, without a close button.
            if (state.value.showOnBoardVyaparFooter) {
                PromoCard(Modifier.padding(horizontal = 20.dp), onGetVyapar, null)
            }
        }

        // Receives the State object itself together with retry and dismiss lambdas, which map to
        // RetryConnection and DismissNoInternet respectively.
        NoInternetDialog(
            noInternetState,
            { onAction(HomeAction.RetryConnection) },
            { onAction(HomeAction.DismissNoInternet) }
        )

        // Same pattern as the no-internet dialog, using the unknown-error state and its
        // RetryUnknownError and DismissUnknownError actions.
        UnknownErrorDialog(
            unKnownErrorState,
            { onAction(HomeAction.RetryUnknownError) },
            { onAction(HomeAction.DismissUnknownError) }
        )

        // The phone number is passed as plain text read at this moment, while the OTP field,
        // submit flag, timer and loading flag are passed as State. Resend goes to
        // onAuthScreenAction, whereas dismiss and edit-number go to onAction.
        if (getOTPState.value) {
            OtpVerificationContent(
                phoneNumberFieldState.value.text,
                otpFieldState,
                enableOTPSubmit,
                countDownTimerForOtp,
                isLoadingAuth,
                onAuthScreenAction,
                { onAction(HomeAction.DismissOtp) },
                { onAction(HomeAction.EditPhoneNumber) },
                { onAuthScreenAction(ResendOtpEvent.INSTANCE) },
                onGoogleLoginClick
            )
        }

        // Nothing here makes this exclusive with the OTP content. If both flags are true, both are
        // composed, with this one declared later.
        if (isLoginRequiredState.value) {
            LoginRequiredContent(
                phoneNumberFieldState,
                enableGetOtp,
                isLoadingAuth,
                { onAction(HomeAction.DismissLogin) },
                onTermsAndConditionClick,
                onAuthScreenAction,
                onGoogleLoginClick
            )
        }

        // The empty onDismissRequest means back presses and outside taps do not close this dialog;
        // closing relies on the card's onDismiss sending DismissGetVyapar. Turning off the
        // platform default width lets the card size itself.
        if (state.value.shouldShowGetVyapar()) {
            Dialog(
                onDismissRequest = {},
                properties = DialogProperties(usePlatformDefaultWidth = false)
            ) {
                PromoCard(
                    modifier = Modifier,
                    onGetVyapar = onGetVyapar,
                    onDismiss = { onAction(HomeAction.DismissGetVyapar) }
                )
            }
        }

        // Declared last in the Box, so while loading it draws over the other in-Box content.
        if (isLoading.value) {
            CustomProgressBar(Modifier)
        }
    }
}

/**
 * Static intro block with a heading, a line with a bold span, and three bullets, each with a check
 * icon.
 */
@Composable
fun GstinIntro(modifier: Modifier = Modifier) {
    // remember keeps the same list across recompositions instead of rebuilding it each time.
    val points = remember {
        listOf(
            "Ensure authenticity of your vendors.",
            "Maintain accurate Financial records.",
            "Avoid penalties from unknown businesses.",
        )
    }
    Column(modifier = modifier) {
        Text(
            text = "Verify any GSTIN now!",
            color = Color(0xFF3F4155),
            fontSize = 20.sp,
            fontWeight = FontWeight.ExtraBold,
            lineHeight = 30.sp,
        )
        Spacer(modifier = Modifier.height(6.dp))
        // The explicit fontSize, weight and lineHeight arguments take precedence over the matching
        // values in the style. The copied style also sets lineHeight to 20sp, so both agree.
        Text(
            text = buildAnnotatedString {
                append("Trusted by ")
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("1Cr+ Vyaparis ")
                }
                append("in \ud83c\uddee\ud83c\uddf3")
            },
            color = Color(0xFF3F4155),
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            lineHeight = 20.sp,
            style = AppTextStyles.body.copy(lineHeight = 20.sp),
        )
        Spacer(modifier = Modifier.height(32.dp))
        // Each point becomes a row with a check icon, a 12dp gap and the text.
        points.forEachIndexed { index, point ->
            Row {
                Image(
                    painter = painterResource(Res.drawable.ic_check),
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = point,
                    color = Color(0xFF3F4155),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W500,
                    lineHeight = 20.sp,
                )
            }
            // Spacers go only between rows, so three points get two 12dp gaps and nothing after
            // the last one.
            if (index < points.size - 1) {
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}
