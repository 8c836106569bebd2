package fennodex.home

import androidx.lifecycle.viewModelScope
import app.auth.LoginEvent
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
            LoginEvent.None -> {
                viewModel.firstDialogState.update { true }
            }

            LoginEvent.Second -> {
                viewModel.secondDialogState.update { true }
            }

            LoginEvent.Third -> {
                // Both dialogs are closed before the token check, so the refreshed token state and
                // the date reload run with no dialog on screen.
                viewModel.fourthDialogState.update { false }
                viewModel.thirdDialogState.update { false }
                // A missing, empty or blank token all count as logged out.
                viewModel.hasTokenState.update { !viewModel.contextHolder.prefs.getString("token").isNullOrBlank() }
                viewModel.viewModelScope.launch {
                    viewModel.loadDates()
                }
            }

            LoginEvent.Fourth -> {
                // With no connection, the first dialog is shown and the third and fourth dialogs
                // keep their current state.
                if (!viewModel.networkChecker.isConnected()) {
                    viewModel.firstDialogState.update { true }
                } else {
                    viewModel.thirdDialogState.update { false }
                    viewModel.fourthDialogState.update { true }
                }
            }
        }
    }
}
