/*
 * Root composable that joins the two view models to the home screen. On each resume it sets the
 * token flag from stored preferences. It also starts the event collector once, and passes every
 * flow as Compose State, along with the activity's callbacks, to GstinScreen inside AppTheme.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.auth.LoginViewModel
import fennodex.home.EventCollectorLauncher
import fennodex.home.FennoDexViewModel
import app.ui.theme.AppTheme
import kotlinx.coroutines.flow.update

/**
 * The activity's root content: re-reads the token whenever the screen resumes, runs the collector of the sign-in
 * events, and shows the home screen inside the app theme.
 */
@Composable
fun DrawerScreen(
    onMenuClick: () -> Unit,
    enableSpeechToText: (Boolean) -> Unit,
    onTermsAndConditionClick: () -> Unit,
    onGoogleLoginClick: () -> Unit,
    onGetVyapar: () -> Unit,
    viewModel: FennoDexViewModel,
    loginViewModel: LoginViewModel,
) {
    // Collecting the lifecycle state as State makes it a key of the effect below. The effect
    // therefore restarts on every state change but acts only on RESUMED; coming back from the menu
    // activity or a browser, for example, reads the token again.
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    LaunchedEffect(lifecycleState, viewModel) {
        if (lifecycleState == Lifecycle.State.RESUMED) {
            // A missing, empty or blank token counts as signed out; any other value sets the flag
            // to true.
            viewModel.hasTokenState.update { !viewModel.preferencesHolder.readPref("token").isNullOrBlank() }
        }
    }
    // Keyed on Unit, so the collector starts once when DrawerScreen enters the composition and is
    // cancelled when it leaves. It is given this effect's coroutine scope.
    LaunchedEffect(Unit) {
        EventCollectorLauncher(loginViewModel, viewModel).invoke(this)
    }
    AppTheme {
        // The arguments are passed by position, so this order must match GstinScreen's parameter
        // list. The flows come from both view models, mixed in that order.
        GstinScreen(
            viewModel.uiStateFlow.collectAsState(),
            viewModel.inputFlow.collectAsState(),
            viewModel.checkingFlow.collectAsState(),
            loginViewModel.loadingFlow.collectAsState(),
            viewModel.noInternetDialogFlow.collectAsState(),
            viewModel.unknownErrorDialogFlow.collectAsState(),
            viewModel.chooseAuthModeDialogFlow.collectAsState(),
            viewModel.hasTokenFlow.collectAsState(),
            viewModel.verifyDialogFlow.collectAsState(),
            viewModel.dateFlow.collectAsState(),
            loginViewModel.phoneValidFlow.collectAsState(),
            loginViewModel.otpValidFlow.collectAsState(),
            viewModel.speechToTextFlow.collectAsState(),
            loginViewModel.resendCountdownFlow.collectAsState(),
            loginViewModel.phoneStateFlow.collectAsState(),
            loginViewModel.otpStateFlow.collectAsState(),
            onMenuClick,
            onGoogleLoginClick,
            onTermsAndConditionClick,
            viewModel::onAction,
            loginViewModel::onAction,
            enableSpeechToText,
            onGetVyapar,
        )
    }
}
