/*
 * Passes each item from the login repository's actionChannel to a VerifyGstinAction built with the
 * view model. collectLatest cancels the previous item's unfinished handling when a newer item
 * arrives.
 */
package fennodex.home

import app.auth.LoginRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ActionCollectorLauncher(
    private val loginRepository: LoginRepository,
    private val viewModel: FennoDexViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this@ActionCollectorLauncher.loginRepository.actionChannel.collectLatest(VerifyGstinAction(viewModel))
    }
}
