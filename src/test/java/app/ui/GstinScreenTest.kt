/*
 * Renders GstinScreen with fixed states under the app theme and checks what the home screen, the
 * details card, the invalid-GSTIN block, the two error dialogs and the FAQ rows show. Only one of
 * the callbacks is wired, and it records HomeActions into actions so that tests can assert which
 * actions the taps send. One test also writes a screenshot of the window.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.auth.UiTextFieldState
import app.ui.theme.AppTheme
import fennodex.home.FennoDexViewModel
import fennodex.home.GSTDetailUiState
import fennodex.home.HomeAction
import fennodex.home.HomeScreenState
import fennodex.home.SearchQueryChange
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp-xhdpi")
class GstinScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val actions = mutableListOf<HomeAction>()
    /**
     * The base state that tests copy with changed fields; fetchedDetails starts false here.
     */
    private val home = HomeScreenState(false, true, null, false, false, false, false, false)

    private fun show(state: HomeScreenState = home, noInternet: Boolean = false, unknownError: Boolean = false) {
        // One false state is shared by every flag the tests leave off.
        val off = mutableStateOf(false)
        rule.setContent {
            AppTheme {
                GstinScreen(
                    mutableStateOf(state), mutableStateOf(UiTextFieldState()), off, off, mutableStateOf(noInternet),
                    mutableStateOf(unknownError), off, off, off, mutableStateOf("Sept 05, 2024"), off, off, off,
                    mutableStateOf<Int?>(null), mutableStateOf(UiTextFieldState()), mutableStateOf(UiTextFieldState()),
                    {}, {}, {}, { actions += it }, {}, {}, {}
                )
            }
        }
    }

    /**
     * Scrolls first because performClick needs the node on screen.
     */
    private fun click(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()

    @Test
    fun homeShowsHeaderSearchCardAndFaqAndSendsSearchActions() {
        show()
        rule.onNodeWithText("Verify any GSTIN now!").assertExists()
        rule.onNodeWithText("Search GSTIN to verify").assertExists()
        // Every FAQ question from the view model's list must appear on the home screen.
        FennoDexViewModel.faqs.forEach { rule.onNodeWithText(it.question).assertExists() }
        val view = rule.activity.window.decorView
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shot))
        File("target/gstin-screen.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The screen has a single text field, so it is found by its set-text action alone.
        rule.onNode(hasSetTextAction()).performTextInput("29AABCU9603R1ZM")
        click("Search")
        // Typing sends SearchQueryChange first, and the Search tap ends the list with SearchGstin.
        assertEquals(SearchQueryChange("29AABCU9603R1ZM"), actions.first())
        assertEquals(HomeAction.SearchGstin, actions.last())
    }

    @Test
    fun detailsShowTheCardWithItsSixValues() {
        val details = GSTDetailUiState("Acme Traders", "Proprietorship", "Active", "Regular", "01/07/2017", "12 MG Road, Bengaluru")
        // With details present and fetchedDetails true, the card shows all six values and the date
        // line.
        show(home.copy(gstDetailUiState = details, fetchedDetails = true))
        rule.onNodeWithText("Last updated on Sept 05, 2024").assertExists()
        listOf(details.businessName, details.entityType, details.gstinStatus, details.registrationType,
            details.registrationDate, details.address).forEach { rule.onNodeWithText(it).assertExists() }
    }

    @Test
    fun invalidGstinShowsItsBlockAndItsButtonDismissesIt() {
        // fetchedDetails true without details shows the invalid-GSTIN block instead of the card.
        show(home.copy(fetchedDetails = true))
        rule.onNodeWithText("The GSTIN entered above in invalid. ").assertExists()
        click("Search New GSTIN")
        assertEquals(listOf(HomeAction.DismissResult), actions)
    }

    @Test
    fun noInternetDialogOkaySendsItsDismiss() {
        show(noInternet = true)
        rule.onNodeWithText("No Internet").assertExists()
        rule.onNodeWithText("Okay").performClick()
        assertEquals(listOf(HomeAction.DismissNoInternet), actions)
    }

    @Test
    fun unknownErrorDialogOkaySendsItsDismiss() {
        show(unknownError = true)
        rule.onNodeWithText("Something went wrong!").assertExists()
        rule.onNodeWithText("Okay").performClick()
        assertEquals(listOf(HomeAction.DismissUnknownError), actions)
    }

    @Test
    fun faqRowExpandsAndCollapses() {
        show()
        val faq = FennoDexViewModel.faqs[0]
        // The answer is not shown until its question is tapped, and a second tap hides it again.
        rule.onNodeWithText(faq.answer).assertDoesNotExist()
        click(faq.question)
        rule.onNodeWithText(faq.answer).assertExists()
        click(faq.question)
        rule.onNodeWithText(faq.answer).assertDoesNotExist()
    }
}
