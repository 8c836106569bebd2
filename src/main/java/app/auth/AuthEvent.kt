package app.auth

/**
 * What the phone and OTP sheets ask LoginViewModel.onAction to do.
 */
interface AuthEvent

/**
 * Data objects give one shared instance with value equality and a readable toString.
 */
data object ClearPhoneEvent : AuthEvent

data object SubmitPhoneEvent : AuthEvent

data object VerifyOtpEvent : AuthEvent

/**
 * One-off events that LoginViewModel sends through eventFlow.
 */
sealed interface LoginEvent

data object NetworkErrorEvent : LoginEvent

data object GenericErrorEvent : LoginEvent

data object ProceedEvent : LoginEvent

data object OtpRequestedEvent : LoginEvent
