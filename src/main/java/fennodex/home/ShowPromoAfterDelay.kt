/*
 * Waits five seconds, then sets the uiState flag that shows the onboarding promo dialog.
 */
package fennodex.home

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun FennoDexViewModel.showPromoAfterDelay() {
    delay(5000)
    uiState.update {
        it.copy(showOnBoardVyaparDialog = true)
    }
}
