package fennodex.home

import androidx.lifecycle.viewModelScope
import app.auth.GenericErrorEvent
import app.auth.LoginEvent
import app.auth.NetworkErrorEvent
import app.auth.OtpRequestedEvent
import app.auth.ProceedEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EventCollector(
    val viewModel: FennoDexViewModel
) : suspend (LoginEvent) -> Unit {
    /**
     * Each event only updates the view model's state flows; dialogs react to those flows, not to
     * the event itself.
     */
    override suspend fun invoke(event: LoginEvent) {
        when (event) {
            NetworkErrorEvent -> {
                viewModel.noInternetDialogState.update { true }
            }

            GenericErrorEvent -> {
                viewModel.unknownErrorDialogState.update { true }
            }

            ProceedEvent -> {
                // Both dialogs are closed before the token check, so the refreshed token state and
                // the resumed search run with no dialog on screen.
                viewModel.verifyDialogState.update { false }
                viewModel.chooseAuthModeDialogState.update { false }
                // A missing, empty or blank token all count as logged out.
                viewModel.hasTokenState.update { !viewModel.preferencesHolder.readPref("token").isNullOrBlank() }
                viewModel.viewModelScope.launch {
                    viewModel.verifyGstin()
                }
            }

            OtpRequestedEvent -> {
                // With no connection, the no-internet dialog is shown and the sign-in choice and
                // OTP dialogs keep their current state.
                if (!viewModel.networkChecker.isConnected) {
                    viewModel.noInternetDialogState.update { true }
                } else {
                    viewModel.chooseAuthModeDialogState.update { false }
                    viewModel.verifyDialogState.update { true }
                }
            }
        }
    }
}
