/*
 * Forwards login events to an EventCollector bound to the view model. collectLatest cancels an
 * event's unfinished handling when a newer event arrives.
 */
package fennodex.home

import app.auth.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class EventCollectorLauncher(
    private val loginViewModel: LoginViewModel,
    private val viewModel: FennoDexViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loginViewModel.eventFlow.collectLatest(EventCollector(viewModel))
    }
}
