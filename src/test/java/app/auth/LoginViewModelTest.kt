/*
 * Tests LoginViewModel and AuthRepository together against a Ktor MockEngine. Preferences and the
 * network monitor run on the Robolectric application. Each test can swap the answer lambda, which
 * the engine calls on every request, and then checks input filtering, the requests sent, the
 * events emitted, the stored sign-in details and how HTTP failures map to RequestErrorType.
 */
package app.auth

import android.net.ConnectivityManager
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.MockRequestHandleScope
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.NetworkMonitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.PreferencesHolder
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferencesHolder(app)
    /**
     * The default reply is a successful verify response carrying a token and phone; tests reassign
     * it before acting.
     */
    private var answer: suspend MockRequestHandleScope.(HttpRequestData) -> HttpResponseData =
        { respond("""{"data":{"auth_token":"tok-1","phone":"9876543210"}}""", HttpStatusCode.OK, json) }
    /**
     * The engine reads answer at request time, so a reassignment in a test takes effect without
     * rebuilding the client.
     */
    private val engine = MockEngine { answer(it) }
    private val repository = AuthRepository(
        HttpClient(engine) { install(ContentNegotiation) { json() } }, NetworkMonitor(app), ClientConfig(), prefs
    )
    private val vm = LoginViewModel(repository)

    private fun nextEvent(action: () -> Unit): LoginEvent = runBlocking {
        // Starting the collector undispatched subscribes it to eventFlow before action runs. The
        // 5000 ms timeout fails the test instead of hanging when no event comes.
        val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(5000) { vm.eventFlow.first() } }
        action()
        event.await()
    }

    private fun waitUntil(check: () -> Boolean) {
        // Polls up to 500 times, 10 ms apart, which gives about five seconds for work on other
        // threads.
        repeat(500) { if (check()) return; Thread.sleep(10) }
        throw AssertionError("condition not met")
    }

    @Test
    fun phoneAndOtpInputKeepDigitsAndValidateLength() {
        vm.onAction(OnPhoneNumberChange("98765"))
        // An input with a non-digit is dropped whole, not stripped, so the text stays "98765".
        vm.onAction(OnPhoneNumberChange("98765x"))
        assertEquals("98765", vm.phoneStateFlow.value.text)
        assertFalse(vm.phoneValidFlow.value)
        vm.onAction(OnPhoneNumberChange("9876543210"))
        assertTrue(vm.phoneValidFlow.value)

        vm.onAction(OnOTPChange("12a"))
        // "12a" and the five-digit "12345" are both refused, leaving the OTP empty; three digits
        // are kept but invalid and four are valid.
        vm.onAction(OnOTPChange("12345"))
        assertEquals("", vm.otpStateFlow.value.text)
        vm.onAction(OnOTPChange("123"))
        assertFalse(vm.otpValidFlow.value)
        vm.onAction(OnOTPChange("1234"))
        assertTrue(vm.otpValidFlow.value)
    }

    @Test
    fun numberNotStartingWithFiveToNineIsRefused() {
        // Ten digits starting with 1 are refused on submit with an error and no request is sent.
        vm.onAction(OnPhoneNumberChange("1234567890"))
        vm.onAction(SubmitPhoneEvent)
        assertEquals("Enter Valid Number", vm.phoneStateFlow.value.errorMsg?.message)
        assertTrue(engine.requestHistory.isEmpty())
    }

    @Test
    fun validNumberCallsCheckUserAndRequestsOtp() {
        // An empty JSON object is enough for check-user to count as success.
        answer = { respond("{}", HttpStatusCode.OK, json) }
        vm.onAction(OnPhoneNumberChange("9876543210"))
        assertEquals(OtpRequestedEvent, nextEvent { vm.onAction(SubmitPhoneEvent) })
        waitUntil { engine.requestHistory.isNotEmpty() }
        val request = engine.requestHistory.single()
        assertTrue(request.url.toString().endsWith("/api/ns/auth/check-user"))
        // The body carries the country code as the number 91 and a fixed source value next to the
        // phone.
        assertEquals(
            """{"country_code":91,"phone":"9876543210","source":"gstin_verification"}""",
            String((request.body as OutgoingContent.ByteArrayContent).bytes())
        )
        // Submitted while no collector waits: the event still reaches the next one.
        vm.onAction(SubmitPhoneEvent)
        assertEquals(OtpRequestedEvent, nextEvent {})
    }

    @Test
    fun rightOtpStoresTokenAndProceeds() {
        vm.onAction(OnPhoneNumberChange("9876543210"))
        vm.onAction(OnOTPChange("1234"))
        // With the default reply, verifying stores the token, the phone and the country code (as
        // "91").
        assertEquals(ProceedEvent, nextEvent { vm.onAction(VerifyOtpEvent) })
        assertEquals("tok-1", prefs.readPref("token"))
        assertEquals("9876543210", prefs.readPref("phone"))
        assertEquals("91", prefs.readPref("country_code"))
    }

    @Test
    fun refusedOtpShowsMessageOnOtpField() {
        // A 422 reply turns into a message on the OTP field, and no token is stored.
        answer = { respond("", HttpStatusCode.UnprocessableEntity) }
        vm.onAction(OnOTPChange("1234"))
        vm.onAction(VerifyOtpEvent)
        waitUntil { vm.otpStateFlow.value.errorMsg != null }
        assertEquals("Incorrect OTP, please try again", vm.otpStateFlow.value.errorMsg?.message)
        assertEquals(null, prefs.readPref("token"))
    }

    @Test
    fun noConnectionEmitsNetworkEvent() {
        // With no active network, NetworkMonitor reports disconnected, so the event comes before
        // any request is made.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertEquals(NetworkErrorEvent, nextEvent { vm.onAction(VerifyOtpEvent) })
        assertTrue(engine.requestHistory.isEmpty())
    }

    @Test
    fun repositoryMapsFailures() = runBlocking {
        // 404 has no mapping of its own and falls to UNKNOWN.
        val expected = mapOf(
            401 to RequestErrorType.UNAUTHORIZED, 422 to RequestErrorType.UNPROCESSABLE_ENTITY,
            429 to RequestErrorType.TOO_MANY_REQUESTS, 503 to RequestErrorType.SERVER, 404 to RequestErrorType.UNKNOWN
        )
        for ((status, error) in expected) {
            answer = { respond("", HttpStatusCode.fromValue(status)) }
            assertEquals(DataResult.Failure(error), repository.verifyOtp("9876543210", "1234", 91))
        }
        // A thrown SocketTimeoutException maps to REQUEST_TIMEOUT rather than propagating.
        answer = { throw SocketTimeoutException() }
        assertEquals(DataResult.Failure(RequestErrorType.REQUEST_TIMEOUT), repository.checkUser("9876543210", 91))
    }

    private companion object {
        /**
         * Marks the mock replies as JSON so that ContentNegotiation parses them.
         */
        val json = headersOf(HttpHeaders.ContentType, "application/json")
    }
}
