/*
 * Holds the state of a GSTIN lookup home screen and turns user actions into state changes. Each
 * piece of state lives in a private or internal MutableStateFlow and is exposed to the UI as a
 * read-only StateFlow. onAction is the single entry point: it sends each HomeAction to a helper or
 * flips a dialog flag directly. A search goes through onPrimaryButtonClicked, which checks
 * connectivity first, then a stored token, and only then clears the old result and starts
 * verifyGstin in viewModelScope. Preferences are read at construction for the token and the footer
 * flag, and written when the onboarding dialog is dismissed.
 */
package fennodex.home

import device.ContextHolder
import androidx.compose.runtime.mutableStateListOf
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.UiTextFieldState
import fennodex.home.HomeAction.*
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.char
import kotlinx.datetime.toLocalDateTime
import network.NetworkMonitor
import prefs.PreferencesHolder

class FennoDexViewModel(
    internal val repository: GstinValidator,
    internal val preferencesHolder: PreferencesHolder,
    internal val networkChecker: NetworkMonitor,
    internal val contextHolder: ContextHolder,
) : ViewModel() {

    /**
     * The twelve entries must stay in calendar order, because MonthNames maps them to months by
     * position.
     */
    private val monthNames = listOf(
        "Jan",
        "Feb",
        "Mar",
        "Apr",
        "May",
        "Jun",
        "July",
        "Aug",
        "Sept",
        "Oct",
        "Nov",
        "Dec",
    )

    /**
     * getLaunchIntentForPackage returns null when that package has no launchable activity on the
     * device, so null means the app is not installed. It is evaluated once, when the view model is
     * built.
     */
    private val vyaparLaunchIntent =
        contextHolder.context.packageManager.getLaunchIntentForPackage("in.android.vyapar")

    /**
     * The footer is shown only when the app is not installed and the saved flag is true.
     * DismissGetVyapar writes that flag, so after one dismissal the footer starts visible on later
     * launches; with the app installed it always starts hidden.
     */
    private val isOnBoardVyaparFooterVisible =
        if (vyaparLaunchIntent == null) {
            preferencesHolder.preferences.getBoolean("is_onboard_vyapar_shown", false)
        } else {
            false
        }

    /**
     * Starts with search disabled, no result and both error flags off, so the screen opens in a
     * loading state with nothing fetched.
     */
    internal val uiState = MutableStateFlow(
        HomeScreenState(
            isSearchEnabled = false,
            isLoading = true,
            gstDetailUiState = null,
            fetchedDetails = false,
            noInternet = false,
            unKnownError = false,
            showOnBoardVyaparDialog = false,
            showOnBoardVyaparFooter = isOnBoardVyaparFooterVisible,
        )
    )
    val uiStateFlow: StateFlow<HomeScreenState> = uiState.asStateFlow()

    internal val inputState =
        MutableStateFlow(value = UiTextFieldState())
    val inputFlow: StateFlow<UiTextFieldState> = inputState.asStateFlow()

    internal val checkingState = MutableStateFlow(false)
    val checkingFlow: StateFlow<Boolean> = checkingState.asStateFlow()

    /**
     * Read once at construction, so the header date stays fixed for the life of this view model.
     */
    private val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())

    // Formats as "<month> <day>, <year>" with the custom month names above
    private val date = today.format(
        LocalDateTime.Format {
            // Gives output such as "Sept 05, 2024": the month comes from the list above, and the
            // day is written with a leading zero.
            monthName(MonthNames(monthNames))
            char(' ')
            dayOfMonth()
            char(',')
            char(' ')
            year()
        }
    )

    private val topDateState = MutableStateFlow(date)
    val dateFlow: StateFlow<String> = topDateState.asStateFlow()

    /**
     * Read once at construction. A blank token such as "   " counts as no token here, so
     * hasTokenState starts false.
     */
    private val token = preferencesHolder.readPref(key = "token")
    internal val hasTokenState = MutableStateFlow(!token.isNullOrBlank())
    val hasTokenFlow: StateFlow<Boolean> = hasTokenState.asStateFlow()

    internal val noInternetDialogState = MutableStateFlow(false)
    val noInternetDialogFlow: StateFlow<Boolean> = noInternetDialogState.asStateFlow()

    internal val chooseAuthModeDialogState = MutableStateFlow(false)
    val chooseAuthModeDialogFlow: StateFlow<Boolean> = chooseAuthModeDialogState.asStateFlow()

    internal val verifyDialogState = MutableStateFlow(false)
    val verifyDialogFlow: StateFlow<Boolean> = verifyDialogState.asStateFlow()

    internal val unknownErrorDialogState = MutableStateFlow(false)
    val unknownErrorDialogFlow: StateFlow<Boolean> = unknownErrorDialogState.asStateFlow()

    private val speechToTextState = MutableStateFlow(false)
    val speechToTextFlow: StateFlow<Boolean> = speechToTextState.asStateFlow()

    /**
     * Single dispatcher for every HomeAction. Most branches only toggle a flag, and the retry
     * branches close their dialog before searching again.
     */
    fun onAction(action: HomeAction) { when (action) {
        SearchGstin -> onPrimaryButtonClicked()
        is SearchQueryChange -> onSearchQueryChange(action.query)
        ClearSearch -> onClearSearch()
        // Unlike ClearSearch, this leaves gstDetailUiState and fetchedDetails untouched, so a
        // result that is already shown stays visible.
        CloseSearch -> {
            uiState.update { screenState ->
                screenState.copy(isSearchEnabled = false)
            }
            inputState.update { UiTextFieldState(text = "") }
        }
        DismissNoInternet -> noInternetDialogState.update { false }
        DismissUnknownError -> unknownErrorDialogState.update { false }
        DismissLogin -> chooseAuthModeDialogState.update { false }
        // Swaps the verify dialog for the auth mode dialog, so only one of the two is open.
        EditPhoneNumber -> {
            verifyDialogState.update { false }
            chooseAuthModeDialogState.update { true }
        }
        is SpeechToTextActive -> {
            speechToTextState.update { action.active }
        }

        // Closing the dialog hides it, shows the footer and saves the flag, so the footer stays
        // visible on the next launch.
        DismissGetVyapar -> {
            uiState.update {
                it.copy(showOnBoardVyaparDialog = false, showOnBoardVyaparFooter = true)
            }
            preferencesHolder.preferences.edit {
                putBoolean("is_onboard_vyapar_shown", true)
            }
        }
        // The dialog is closed first; if the device is still offline, onPrimaryButtonClicked sets
        // the flag again and the dialog reappears.
        RetryConnection -> {
            noInternetDialogState.update { false }
            onPrimaryButtonClicked()
        }
        RetryUnknownError -> {
            unknownErrorDialogState.update { false }
            onPrimaryButtonClicked()
        }
        DismissOtp -> verifyDialogState.update { false }
        // Clearing both fields together keeps fetchedDetails from staying true while no detail is
        // held.
        DismissResult -> uiState.update { it.copy(gstDetailUiState = null, fetchedDetails = false) }
    } }

    /**
     * The text is stored as typed. Search turns on only above ten characters, so an 11-character
     * query enables it and a 10-character query does not.
     */
    private fun onSearchQueryChange(query: String) {
        inputState.update {
            UiTextFieldState(text = query)
        }
        uiState.update { screenState ->
            screenState.copy(isSearchEnabled = query.length > 10)
        }
    }

    /**
     * Checks run in order: connectivity, then token, then the lookup. The old result is cleared
     * before the coroutine starts, so the UI never shows a stale result next to a new request.
     */
    private fun onPrimaryButtonClicked() {
        if (!networkChecker.isConnected) {
            noInternetDialogState.update { true }
        } else {
            // This re-reads the preference on every click, so a token saved after construction is
            // picked up here. Unlike hasTokenState, only null counts as missing, so a blank token
            // still starts a lookup.
            if (preferencesHolder.readPref(key = "token") != null) {
                uiState.update { screenState ->
                    screenState.copy(gstDetailUiState = null, fetchedDetails = false)
                }
                viewModelScope.launch {
                    verifyGstin()
                }
            } else {
                chooseAuthModeDialogState.update { true }
            }
        }
    }

    private fun onClearSearch() {
        inputState.update { UiTextFieldState(text = "") }
        uiState.update { screenState ->
            screenState.copy(isSearchEnabled = false, gstDetailUiState = null, fetchedDetails = false)
        }
    }

    companion object {
        /**
         * Kept in the companion object, so this single list is shared by every instance of the
         * view model, including any isExpanded changes made to it.
         */
        val faqs = mutableStateListOf(
            FaqItem(
                question = "What is GSTIN?",
                answer = "GSTIN, short for Goods and Services Tax Identification Number, is a "
                        +
                        "unique 15 digit identification number assigned to every taxpayer (" +
                        "primarily dealer or supplier or any business entity) registered under " +
                        "the GST regime.",
                isExpanded = false,
            ),
            FaqItem(
                question = "Why is it necessary to verify the GSTIN?",
                answer = "GSTIN Verification is necessary to authenticate and confirm the " +
                        "validity of any GSTIN. It helps avoid transactions with businesses or " +
                        "sellers using fake or forged GSTINs. It simplifies the GSTIN " +
                        "verification process. It prevents fraudulent activities in business " +
                        "dealings.",
                isExpanded = false,
            ),
            FaqItem(
                question = "What is the format of GSTIN?",
                answer = "Every taxpayer under the GST regime is provided with a State + " +
                        "PAN-based 15-digit Goods and Services Taxpayer Identification " +
                        "Number(GSTIN). First 2 Digits: The first 2 digits of the 15 digit GSTIN " +
                        "represents the state code. Next 10 Digits: The next 10 digits are the " +
                        "PAN of the person or the business entity.",
                isExpanded = false,
            ),
            FaqItem(
                question = "What is the Official GSTIN Filing portal? ",
                answer = "The GST common Portal (www.gst.gov.in ) developed by GSTN functions as the " +
                        "front-end of the overall GST IT eco-system. The IT systems of CBEC " +
                        "and State Tax Departments function as back-ends that handle tax " +
                        "administration functions such as registration approval, assessment, " +
                        "audit, adjudication etc.",
                isExpanded = false,
            ),
        )
    }
}
