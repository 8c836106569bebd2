/*
 * Runs a phone-and-OTP login and a Google sign-in. onAction filters typed text into phoneState and
 * otpState and sets the validity flags. A valid phone submission sends OtpRequestedEvent, clears
 * the OTP field and calls startResendTimer, which runs a 45-second countdown and a checkUser
 * request. OTP verification, Google login and checkUser run in coroutines that raise the shared
 * loading flag. Their results come back as one-shot events on eventChannel or, for a rejected
 * code, as an error on the OTP field.
 */
package app.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.model.OtpModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.regex.Pattern
import ui.ErrorMessage

class LoginViewModel(private val repository: AuthRepository) : ViewModel() {

    private val phoneState = MutableStateFlow(UiTextFieldState())
    val phoneStateFlow = phoneState.asStateFlow()

    private val otpState = MutableStateFlow(UiTextFieldState())
    val otpStateFlow = otpState.asStateFlow()

    /**
     * Events are read through receiveAsFlow, so each event reaches one collector and is not
     * replayed to later ones.
     */
    private val eventChannel = Channel<LoginEvent>()

    val eventFlow = eventChannel.receiveAsFlow()

    private val phoneValid = MutableStateFlow(value = false)
    val phoneValidFlow = phoneValid.asStateFlow()

    /**
     * Shared by OTP verification, Google login and the checkUser call in startResendTimer; each
     * sets it true on start and false in its finally block.
     */
    private val loading = MutableStateFlow(value = false)
    val loadingFlow = loading.asStateFlow()

    private val otpValid = MutableStateFlow(value = false)
    val otpValidFlow = otpValid.asStateFlow()

    private var timerJob: Job? = null
    /**
     * Null until the first timer starts; then each tick sets it to 45 down to 1, and it ends at 0.
     */
    private val resendCountdown = MutableStateFlow<Int?>(value = null)
    val resendCountdownFlow = resendCountdown.asStateFlow()

    fun onAction(action: AuthEvent) {
        when (action) {
            is ClearPhoneEvent    -> {
                phoneState.update { it.copy(text = "", errorMsg = null) }
            }

            is OnOTPChange        -> {
                val otp = action.otp
                // Longer input is ignored and the field keeps its previous text; for example,
                // typing a fifth digit into "1234" leaves "1234".
                if (otp.trim().length > 4) return
                // toIntOrNull rejects letters and spaces, so input such as "12a" matches neither
                // branch and the field keeps its last value.
                val otpInt: Int? = otp.toIntOrNull()
                if (otpInt != null) {
                    otpState.update { it.copy(text = otp, errorMsg = null) }
                    // The text is kept as typed, so a leading zero survives; "0123" is valid,
                    // "012" is not.
                    otpValid.value = otp.length == 4
                } else if (otp.isBlank()) {
                    otpState.update { it.copy(text = "", errorMsg = null) }
                    otpValid.value = false
                }
            }

            is OnPhoneNumberChange -> {
                // The value is stored as phoneLong.toString(), so leading zeros are dropped; for
                // example, "0987" becomes "987".
                val phoneLong = action.phoneNumber.trim().toLongOrNull()
                if (phoneLong != null) {
                    phoneState.update { it.copy(text = phoneLong.toString(), errorMsg = null) }
                } else if (action.phoneNumber.isBlank()) {
                    phoneState.update { it.copy(text = "", errorMsg = null) }
                }
                // This checks length only; the stricter digit rule is applied on submit.
                phoneValid.value = phoneState.value.text.length == 10
            }

            is SubmitPhoneEvent   -> {
                val phone = phoneState.value.text.trim()
                // Exactly ten digits with a first digit of 5 to 9; "9876543210" passes, while
                // "4876543210" shows the error and starts no timer.
                val regex = "^[5-9]\\d{9}\$"
                val isValid = Pattern.compile(regex).matcher(phone).matches()
                if (!isValid) {
                    phoneState.update {
                        it.copy(errorMsg = ErrorMessage("Enter Valid Number"))
                    }
                } else {
                    // send suspends until a collector takes the event, so none is dropped when no
                    // collector is waiting on this unbuffered channel.
                    viewModelScope.launch { eventChannel.send(OtpRequestedEvent) }
                    startResendTimer()
                    // Clears any earlier code so the new OTP entry starts empty.
                    otpState.update { it.copy(text = "", errorMsg = null) }
                }
            }

            // Matched by equality with INSTANCE, not by type.
            ResendOtpEvent.INSTANCE -> startResendTimer()

            is VerifyOtpEvent -> {
                viewModelScope.launch(Dispatchers.IO) {
                    loading.value = true
                    try {
                        val phone = phoneStateFlow.value.text
                        val otp = otpStateFlow.value.text
                        when (val result =
                            repository.verifyOtp(phone, otp, 91)) {
                            is DataResult.Failure -> {
                                when (result.error) {
                                    RequestErrorType.SERVER,
                                    RequestErrorType.TOO_MANY_REQUESTS,
                                    RequestErrorType.SERIALIZATION,
                                    RequestErrorType.UNKNOWN,
                                         -> eventChannel.send(GenericErrorEvent)

                                    RequestErrorType.NO_INTERNET, RequestErrorType.REQUEST_TIMEOUT -> eventChannel.send(NetworkErrorEvent)
                                    // These two errors mean the code was rejected, so they appear
                                    // on the OTP field instead of as an event.
                                    RequestErrorType.UNPROCESSABLE_ENTITY,
                                    RequestErrorType.UNAUTHORIZED ->
                                        otpState.update {
                                            it.copy(errorMsg = ErrorMessage("Incorrect OTP, please try again"))
                                        }
                                }
                            }

                            is DataResult.Success -> {
                                // The token is saved under the trimmed phone before ProceedEvent
                                // is sent, so whoever handles that event finds it already stored.
                                repository.savePhoneNumber(
                                    phoneStateFlow.value.text.trim(),
                                    OtpModel(result.data.data.authToken)
                                )
                                eventChannel.send(ProceedEvent)
                            }
                        }
                    } finally {
                        // Runs even when the repository call or send throws or the coroutine is
                        // cancelled, so loading is always reset.
                        loading.value = false
                    }
                }
            }
        }
    }

    /**
     * Signs in with the account of a Google sign-in: the auth service issues a token, which is stored with
     * the account's email before ProceedEvent, as after an OTP sign-in.
     */
    fun loginWithGoogle(account: GoogleLoginData) {
        viewModelScope.launch(Dispatchers.IO) {
            loading.value = true
            try {
                when (val result = repository.login()) {
                    is DataResult.Failure -> eventChannel.send(
                        if (result.error == RequestErrorType.NO_INTERNET || result.error == RequestErrorType.REQUEST_TIMEOUT) NetworkErrorEvent else GenericErrorEvent
                    )
                    is DataResult.Success -> {
                        // The account is used only here; login() itself receives none of its data.
                        repository.saveEmail(account.email, OtpModel(result.data.data.authToken))
                        eventChannel.send(ProceedEvent)
                    }
                }
            } finally {
                loading.value = false
            }
        }
    }

    private fun startResendTimer() {
        // A resend cancels the previous countdown so two timers never write resendCountdown at once.
        timerJob?.cancel()
        // Counts down the resend window, one tick per second.
        timerJob = viewModelScope.launch(Dispatchers.Default) {
            // Each pass waits one second before writing, so s = 0 shows 45 after the first second
            // and s = 44 shows 1; the value stays as before until that first tick.
            for (s in 0 until 45) {
                // If the job has been cancelled, the countdown is set to 0 and the job ends
                // without writing another tick.
                if (!isActive) {
                    resendCountdown.value = 0
                    return@launch
                }
                delay(1_000)
                resendCountdown.value = 45 - s
            }
            resendCountdown.value = 0
        }

        // Each start or resend also calls checkUser with the current phone text; success does
        // nothing, and a failure sends an error event.
        viewModelScope.launch(Dispatchers.IO) {
            loading.value = true
            try {
                val phone = phoneStateFlow.value.text
                when (val result = repository.checkUser(phone, 91)) {
                    is DataResult.Failure   -> {
                        when (result.error) {
                            // Connection failures are reported as NetworkErrorEvent; every other
                            // error becomes GenericErrorEvent.
                            RequestErrorType.NO_INTERNET, RequestErrorType.REQUEST_TIMEOUT -> eventChannel.send(NetworkErrorEvent)
                            RequestErrorType.SERVER,
                            RequestErrorType.TOO_MANY_REQUESTS,
                            RequestErrorType.SERIALIZATION,
                            RequestErrorType.UNKNOWN,
                            RequestErrorType.UNPROCESSABLE_ENTITY,
                            RequestErrorType.UNAUTHORIZED,
                                   -> eventChannel.send(GenericErrorEvent)
                        }
                    }

                    is DataResult.Success -> {}
                }
            } finally {
                loading.value = false
            }
        }
    }
}
