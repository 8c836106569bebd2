/*
 * Exercises FennoDexViewModel under Robolectric, with its GstinValidator backed by a Ktor
 * MockEngine instead of a network. Each test goes through the `search` helper, which sets the
 * mock's reply, sends a query change and then SearchGstin, and then runs main-looper work until
 * checking ends. The assertions cover when search is enabled, input messages, the dialogs for
 * missing connection or token, and mapping a verified response. They also cover server errors,
 * login events, and the shared FAQ list and date text.
 */
package fennodex.home

import android.net.ConnectivityManager
import android.os.Looper
import app.auth.OtpRequestedEvent
import app.auth.ProceedEvent
import device.ContextHolder
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.MockRequestHandleScope
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import network.NetworkMonitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.PreferencesHolder
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class FennoDexViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferencesHolder(app)
    private val monitor = NetworkMonitor(app)
    /**
     * The engine reads this variable on every request, so assigning it before an action changes
     * what the next call gets back; until then it answers an empty 200.
     */
    private var answer: suspend MockRequestHandleScope.(HttpRequestData) -> HttpResponseData = { respond("", HttpStatusCode.OK) }
    /**
     * `requestHistory` on this engine lets tests assert that a case never reached the network.
     */
    private val engine = MockEngine { answer(it) }
    /**
     * Unknown JSON keys are skipped, so reply bodies may carry fields the models lack.
     */
    private val client = HttpClient(engine) { install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) } }
    /**
     * The view model shares these prefs, monitor and context, so tests change the token and
     * connectivity through the same objects.
     */
    private val vm = FennoDexViewModel(GstinValidator(client, monitor), prefs, monitor, ContextHolder(app))
    /**
     * The shadow of the main looper runs queued main-thread work on demand and can move its clock
     * forward (see `idleFor`).
     */
    private val mainLooper = shadowOf(Looper.getMainLooper())

    private fun search(query: String, status: HttpStatusCode = HttpStatusCode.OK, body: String = "") {
        answer = { respond(body, status, headersOf(HttpHeaders.ContentType, "application/json")) }
        vm.onAction(SearchQueryChange(query))
        vm.onAction(HomeAction.SearchGstin)
        // Polls at most 500 times with 10 ms sleeps, about 5 seconds of real time, and stops as
        // soon as `checkingFlow` reads false; it does not fail if checking never ends.
        repeat(500) { mainLooper.idle(); if (!vm.checkingFlow.value) return; Thread.sleep(10) }
    }

    @Test
    fun searchEnablesPastTenCharacters() {
        // 11 characters enable search and 10 do not.
        vm.onAction(SearchQueryChange("27AAACR5055"))
        assertTrue(vm.uiStateFlow.value.isSearchEnabled)
        vm.onAction(SearchQueryChange("27AAACR505"))
        assertFalse(vm.uiStateFlow.value.isSearchEnabled)
    }

    @Test
    fun emptyAndMalformedInputGiveMessages() {
        prefs.setToken("tok")
        // A query of only spaces gets the empty-entry message; the 14-character query below, one
        // short of a GSTIN, gets the invalid message.
        search("   ")
        assertEquals("Please enter GSTIN no. to verify", vm.inputFlow.value.errorMsg?.message)
        search("27AAACR5055K1Z")
        assertEquals("Please enter valid GSTIN no.", vm.inputFlow.value.errorMsg?.message)
        // Neither rejected query sent a request.
        assertTrue(engine.requestHistory.isEmpty())
    }

    @Test
    fun noConnectionOrNoTokenOpenTheirDialogs() {
        // No token has been stored, so search opens the auth-mode chooser instead of calling the
        // server.
        search(GSTIN)
        assertTrue(vm.chooseAuthModeDialogFlow.value)
        // With the active network info cleared, the same search shows the no-internet dialog,
        // still without a request.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        search(GSTIN)
        assertTrue(vm.noInternetDialogFlow.value)
        assertTrue(engine.requestHistory.isEmpty())
    }

    @Test
    fun verifiedGstinShowsDetailsThenPromoAfterFiveSeconds() {
        prefs.setToken("tok")
        search(GSTIN, body = """{"data":{"is_valid_gstin":true,"legalName":"Acme Traders","entityType":"PRIVATE_LIMITED company",
            "gstInType":"Regular","primaryAddress":{"addr":{"flno":"2","bnm":"Sun Plaza","city":"Pune"}}}}""")
        // Exactly one request is expected: a POST with the GSTIN as the `gstin` query parameter.
        val request = engine.requestHistory.single()
        assertEquals(HttpMethod.Post, request.method)
        assertEquals(GSTIN, request.url.parameters["gstin"])
        // The entity type "PRIVATE_LIMITED company" is expected as "Private Limited Company",
        // fields absent from the body as "-", and the address as "2 Sun Plaza    Pune" from
        // `flno`, `bnm` and `city`.
        assertEquals(
            GSTDetailUiState("Acme Traders", "Private Limited Company", "-", "Regular", "-", "2 Sun Plaza    Pune"),
            vm.uiStateFlow.value.gstDetailUiState
        )
        assertFalse(vm.uiStateFlow.value.showOnBoardVyaparDialog)
        // The promo dialog appears only once the looper clock has moved 5 seconds past the result.
        mainLooper.idleFor(Duration.ofSeconds(5))
        assertTrue(vm.uiStateFlow.value.showOnBoardVyaparDialog)
        vm.onAction(HomeAction.DismissGetVyapar)
        assertFalse(vm.uiStateFlow.value.showOnBoardVyaparDialog)
        assertTrue(vm.uiStateFlow.value.showOnBoardVyaparFooter)
        // Dismissing stores `is_onboard_vyapar_shown` and swaps the dialog for the footer.
        assertTrue(prefs.preferences.getBoolean("is_onboard_vyapar_shown", false))
    }

    @Test
    fun serverFailuresGiveInvalidStateOrUnknownErrorDialog() {
        prefs.setToken("tok")
        // A 500 with "Error when validating gstin" is expected to end the fetch with no details
        // and no error dialog, while the 502 below raises the unknown-error dialog.
        search(GSTIN, HttpStatusCode.InternalServerError, """{"errors":["Error when validating gstin"]}""")
        assertTrue(vm.uiStateFlow.value.fetchedDetails)
        assertNull(vm.uiStateFlow.value.gstDetailUiState)
        assertFalse(vm.unknownErrorDialogFlow.value)
        search(GSTIN, HttpStatusCode.BadGateway, """{"errors":["upstream down"]}""")
        assertTrue(vm.unknownErrorDialogFlow.value)
    }

    @Test
    fun loginEventsSwitchSheetsAndReadToken() = runBlocking {
        // Without a token this opens the chooser; OtpRequestedEvent then swaps it for the verify
        // sheet, and ProceedEvent closes that and picks up the token stored just before.
        vm.onAction(HomeAction.SearchGstin)
        EventCollector(vm)(OtpRequestedEvent)
        assertFalse(vm.chooseAuthModeDialogFlow.value)
        assertTrue(vm.verifyDialogFlow.value)
        prefs.setToken("tok")
        EventCollector(vm)(ProceedEvent)
        assertFalse(vm.verifyDialogFlow.value)
        assertTrue(vm.hasTokenFlow.value)
    }

    @Test
    fun faqToggleFlipsOnlyItsItemAndDateHasViewModelFormat() {
        // `faqs` lives in the companion and so is shared by every test; toggling item 1 a second
        // time restores its state. The expected list has four entries.
        FaqToggle(FennoDexViewModel.faqs, 1)()
        assertEquals(listOf(false, true, false, false), FennoDexViewModel.faqs.map { it.isExpanded })
        FaqToggle(FennoDexViewModel.faqs, 1)()

        val today = LocalDate.now()
        // The expected abbreviations include "July" and "Sept", and the day is zero-padded to two
        // digits.
        val month = listOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "July", "Aug", "Sept", "Oct", "Nov", "Dec")
        assertEquals("%s %02d, %d".format(month[today.monthValue - 1], today.dayOfMonth, today.year), vm.dateFlow.value)
    }

    private companion object {
        /**
         * A 15-character GSTIN used by every search that should pass validation.
         */
        const val GSTIN = "27AAACR5055K1Z7"
    }
}
