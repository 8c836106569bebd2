/*
 * Checks the trimmed GSTIN from inputState, first locally (it must be non-empty, have 15
 * characters and match one of several patterns) and then remotely through
 * repository.validateGstin. A local failure writes an error message into inputState and returns
 * before checkingState is touched. During the remote call checkingState is true, and the finally
 * block resets it on every exit. A failed request opens the no-internet or unknown-error dialog
 * and sets unKnownError. A successful request fills or clears gstDetailUiState, and a valid result
 * may schedule showPromoAfterDelay in viewModelScope.
 */
package fennodex.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.auth.DataResult
import app.auth.RequestErrorType
import ui.ErrorMessage
import java.util.regex.Pattern

/**
 * Must run inside a coroutine because it suspends on the repository call.
 */
suspend fun FennoDexViewModel.verifyGstin() {
    // The trimmed text is also what goes to the repository, so input "  ABC " is checked and sent
    // as "ABC".
    val gstinToValidate = inputState.value.text.trim()
    if (gstinToValidate.isEmpty()) {
        inputState.update {
            it.copy(errorMsg = ErrorMessage("Please enter GSTIN no. to verify"))
        }
        return
    }
    // A GSTIN has exactly 15 characters and has to match one of the known formats
    val isValidGstin = if (gstinToValidate.length == 15) {
        Pattern.compile("([0-9]{2}[a-zA-Z]{5}[0-9]{4}[a-zA-Z]{1}[0-9A-Za-z]{1}[Zz0-9A-Ja-j]{1}[0-9a-zA-Z]{1})|([0-9]{4}[A-Z]{3}[0-9]{5}[UO]{1}[N][A-Z0-9]{1})|([0-9]{4}[a-zA-Z]{3}[0-9]{5}[N][R][0-9a-zA-Z]{1})|([0-9]{2}[a-zA-Z]{5}[0-9]{4}[a-zA-Z]{1}[1-9A-Za-z]{1}[Z]{1}[0-9a-zA-Z]{1})|([0-9]{4}[A][R][0-9]{7}[Z]{1}[0-9]{1})|([0-9]{2}[a-zA-Z]{4}[0-9]{5}[a-zA-Z]{1}[0-9]{1}[Zz1-9A-Ja-j]{1}[0-9a-zA-Z]{1})|([0-9]{4}[a-zA-Z]{3}[0-9]{5}[0-9]{1}[Z]{1}[0-9]{1})|([0-9]{2}[a-zA-Z]{5}[0-9]{4}[a-zA-Z]{1}[1-9A-Za-z]{1}[C]{1}[0-9a-zA-Z]{1})")
            .matcher(gstinToValidate)
            .matches()
    } else {
        false
    }
    if (!isValidGstin) {
        inputState.update {
            it.copy(errorMsg = ErrorMessage("Please enter valid GSTIN no."))
        }
        return
    }

    // Set inside the try so the finally clears it even when the call throws or a branch returns
    // early.
    try {
        checkingState.update {
            true
        }
        // Clears the flag left by a previous failed attempt before the new request starts.
        uiState.update {
            it.copy(unKnownError = false)
        }
        when (val response = repository.validateGstin(gstinToValidate)) {
            is DataResult.Failure -> {
                // NO_INTERNET opens the no-internet dialog. Every other error type opens the
                // unknown-error dialog.
                when (response.error) {
                    RequestErrorType.NO_INTERNET -> {
                        noInternetDialogState.update {
                            true
                        }
                    }
                    else -> {
                        unknownErrorDialogState.update {
                            true
                        }
                    }
                }
                // Set for both failure kinds, including NO_INTERNET.
                uiState.update {
                    it.copy(unKnownError = true)
                }
                // Returning from inside the try still runs the finally, so checkingState is reset.
                return
            }
            is DataResult.Success -> {
                // When the payload is null, uiState is left as it was and fetchedDetails keeps its
                // old value.
                response.data.data?.let { responseData ->
                    if (responseData.isValidGstIn == true) {
                        // Missing parts become empty strings, so the result can contain repeated
                        // spaces. If primaryAddress or addr is null, the address is an empty
                        // string.
                        val fullAddress = buildString {
                            responseData.primaryAddress?.addr?.let {
                                append("${it.floorNumber ?: ""} ${it.buildingName ?: ""} ")
                                append("${it.buildingNumber ?: ""} ${it.state ?: ""} ")
                                append("${it.location ?: ""} ${it.city ?: ""}")
                            }
                        }
                        // Null or blank fields are shown as "-". The same applies to the status,
                        // type and date below.
                        val businessName = responseData.legalName.takeIf { !it.isNullOrBlank() } ?: "-"
                        // Splits on underscores and spaces, lowercases each part and capitalises
                        // its first letter: "PRIVATE_LIMITED company" becomes "Private Limited
                        // Company". Adjacent separators leave empty parts, which produce double
                        // spaces.
                        val entityType = responseData.entityType.takeIf { !it.isNullOrBlank() }
                            ?.split('_', ' ')
                            ?.joinToString(" ") { part -> part.lowercase().replaceFirstChar { it.titlecase() } }
                            ?: "-"
                        val gstinStatus = responseData.status.takeIf { !it.isNullOrBlank() } ?: "-"
                        val registrationType = responseData.gstInType.takeIf { !it.isNullOrBlank() } ?: "-"
                        val registrationDate = responseData.registrationDate.takeIf { !it.isNullOrBlank() } ?: "-"

                        uiState.update {
                            it.copy(
                                gstDetailUiState = GSTDetailUiState(
                                    businessName = businessName,
                                    entityType = entityType,
                                    gstinStatus = gstinStatus,
                                    registrationType = registrationType,
                                    registrationDate = registrationDate,
                                    address = fullAddress
                                ),
                                fetchedDetails = true
                            )
                        }
                        // getLaunchIntentForPackage returns null when the companion package is not
                        // installed or has no launch activity.
                        val isCompanionAppInstalled = contextHolder.context.packageManager.getLaunchIntentForPackage("in.android.vyapar") != null
                        // This code only reads the "is_onboard_vyapar_shown" preference and never
                        // writes it.
                        if (!isCompanionAppInstalled && !preferencesHolder.preferences.getBoolean("is_onboard_vyapar_shown", false)) {
                            // A separate coroutine keeps the five-second delay from holding up
                            // this function, so checkingState resets right away.
                            viewModelScope.launch {
                                showPromoAfterDelay()
                            }
                        }
                    } else {
                        // fetchedDetails is true with null details, which separates "checked and
                        // not valid" from "not checked yet".
                        uiState.update {
                            it.copy(
                                gstDetailUiState = null,
                                fetchedDetails = true
                            )
                        }
                    }
                }
            }
        }
    } finally {
        checkingState.update {
            false
        }
    }
}
