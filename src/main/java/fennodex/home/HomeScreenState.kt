/*
 * Groups eight home-screen values in one immutable data class, so any change means a new instance,
 * for example through copy().
 */
package fennodex.home

data class HomeScreenState(
    val isLoading: Boolean,
    val isSearchEnabled: Boolean,
    val gstDetailUiState: GSTDetailUiState?,
    val fetchedDetails: Boolean,
    val noInternet: Boolean,
    val unKnownError: Boolean,
    val showOnBoardVyaparDialog: Boolean,
    val showOnBoardVyaparFooter: Boolean
)
