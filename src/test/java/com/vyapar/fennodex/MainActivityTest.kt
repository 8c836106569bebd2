package com.vyapar.fennodex

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.SpeechRecognizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSpeechRecognizer
import prefs.PreferencesHolder
import server.StubServer

/** The app's features, each used from MainActivity as a user would, the app started by MyApplication with the server stand-ins. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp-xhdpi")
class MainActivityTest {
    /**
     * Lazy, so the preferences are opened on first use, after Robolectric has set up the
     * application.
     */
    private val prefs by lazy { PreferencesHolder(RuntimeEnvironment.getApplication()) }

    /**
     * Idling after setup lets the first composition lay out before any lookup.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Ui.idle() }

    private fun MainActivity.search(gstin: String) {
        // Targets the field whose text or placeholder is "Enter GSTIN".
        Ui.type(this, gstin, "Enter GSTIN")
        Ui.tap(this, "Search")
    }

    private fun texts(activity: Activity) = Ui.texts(activity)

    private val storePage = "https://play.google.com/store/apps/details?id=in.android.vyapar"

    /** A signed-in user searches a GSTIN that verifies, and its business shows. */
    private fun startAndVerify(): MainActivity {
        // A stored token lets the search go straight to verification without the login sheet.
        prefs.setToken("token-1")
        val activity = start()
        activity.search("27AAPFU0939F1ZV")
        Ui.waitFor { "Sunrise Textiles Private Limited" in texts(activity) }
        return activity
    }

    @Test
    fun startsOnTheHomeScreen() {
        val activity = start()
        val texts = texts(activity)
        assertTrue(texts.toString(), listOf("Verify any GSTIN now!", "Search GSTIN to verify", "What is GSTIN?").all { it in texts })
    }

    @Test
    fun verifiedGstinShowsItsBusinessThenThePromoOpensTheStorePage() {
        val activity = startAndVerify()
        assertTrue(texts(activity).toString(), "Private Limited Company" in texts(activity))

        // Advances five seconds of fake time before the promo's "Play Store" tap.
        Ui.idle(5_000)
        Ui.tap(activity, "Play Store")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(storePage, intent.dataString)
        // The intent is aimed at the Play Store app's package.
        assertEquals("com.android.vending", intent.`package`)
    }

    @Test
    fun closedPromoStaysAsAFooterThatOpensTheStorePage() {
        val activity = startAndVerify()
        Ui.idle(5_000)
        Ui.tap(activity, "Close")
        // Closing the promo removes "Close" but keeps a "Play Store" entry.
        assertTrue(texts(activity).toString(), "Play Store" in texts(activity) && "Close" !in texts(activity))

        // The footer lies further down, so it is scrolled into view before the tap.
        Ui.scrollTo(activity, "Play Store")
        Ui.tap(activity, "Play Store")
        assertEquals(storePage, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun menuButtonOpensTheMenuAndItsBackArrowReturns() {
        prefs.setToken("token-1")
        val activity = start()
        // When signed in, the icon nearest the top end opens MenuActivity; in the speech test,
        // without a token, the same call asks for the microphone.
        Ui.tapTopEndIcon(activity)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, intent.component!!.className)

        // Builds the menu from the started intent, and tapping Back must finish it.
        val menu = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
        Ui.idle()
        Ui.tap(menu, "Back")
        assertTrue(menu.isFinishing)
    }

    @Test
    fun signsInByPhoneAndOtp() {
        val activity = start()
        activity.search("27AAPFU0939F1ZV")
        assertTrue(texts(activity).toString(), "Get OTP" in texts(activity))

        // "98abc" is refused whole, so it never shows in the field.
        Ui.type(activity, "98abc", "Phone number")
        assertFalse(texts(activity).toString(), "98abc" in texts(activity))
        // Ten digits starting with 4 fail validation on submit.
        Ui.type(activity, "4876543210", "Phone number")
        Ui.tap(activity, "Get OTP")
        assertTrue("Enter Valid Number" in texts(activity))

        // The field is found by its current text, so this replaces the invalid number.
        Ui.type(activity, "9876543210", "4876543210")
        Ui.tap(activity, "Get OTP")
        Ui.waitFor { "1s" in texts(activity) || "44s" in texts(activity) }
        assertTrue(texts(activity).toString(), "Verify to Search GSTIN" in texts(activity))
        Ui.waitFor { StubServer.otps["9876543210"] != null }

        // Picks whichever of two codes differs from the issued one, so this attempt is always
        // wrong.
        val wrong = if (StubServer.otps["9876543210"] == "1234") "4321" else "1234"
        Ui.type(activity, wrong, "Enter OTP here")
        Ui.tap(activity, "Verify to Search GSTIN")
        Ui.waitFor { "Incorrect OTP, please try again" in texts(activity) }
        assertTrue("Incorrect OTP, please try again" in texts(activity))

        // Replaces the wrong code, found by its text, with the issued one.
        Ui.type(activity, StubServer.otps["9876543210"]!!, wrong)
        Ui.tap(activity, "Verify to Search GSTIN")
        // Success stores the token and closes the OTP sheet; the pending search then shows its
        // business.
        Ui.waitFor { prefs.readPref("token") != null && "Verify to Search GSTIN" !in texts(activity) }
        assertEquals("9876543210", prefs.readPref("phone"))
        assertFalse(texts(activity).toString(), "Get OTP" in texts(activity))
        Ui.waitFor { "Sunrise Textiles Private Limited" in texts(activity) }
        Ui.tapTopEndIcon(activity)
        assertEquals(MenuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun termsLinkOpensTheTermsPage() {
        val activity = start()
        activity.search("27AAPFU0939F1ZV")
        // The tap lands 80% across the sentence instead of at its centre.
        Ui.tap(activity, "By continuing, I agree to the Terms and Condition", 0.8f)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://app.example/gstinverification/terms?platform_tracker_type=mobile", intent.dataString)
    }

    @Test
    fun googleSignInStoresTheAccountAndAToken() {
        val activity = start()
        activity.search("27AAPFU0939F1ZV")
        Ui.tap(activity, "Sign in with Google")
        val request = shadowOf(activity).nextStartedActivityForResult
        // The Google sign-in is started for a result with request code 999.
        assertEquals(999, request.requestCode)

        // A cancelled result stores no token.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        Ui.idle()
        assertNull(prefs.readPref("token"))

        val account = Intent().putExtra("email", "asha@example.com").putExtra("displayName", "Asha").putExtra("idToken", "id-1")
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, account)
        // An OK result with these extras stores the email and a token and closes the login sheet.
        Ui.waitFor { prefs.readPref("token") != null && "Get OTP" !in texts(activity) }
        assertEquals("asha@example.com", prefs.readPref("email"))
        assertFalse("Get OTP" in texts(activity))
    }

    @Test
    fun speechFillsTheQuery() {
        val activity = start()
        Ui.tapTopEndIcon(activity)
        // Without the permission, the first tap only requests RECORD_AUDIO.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // After the permission is granted, the same tap starts a recognizer and sets the speech
        // flag.
        Ui.tapTopEndIcon(activity)
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        assertTrue(activity.viewModel.value.speechToTextFlow.value)

        recognizer.triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("ab 12c")) })
        recognizer.triggerOnEndOfSpeech()
        Ui.idle()
        // The spoken "ab 12c" fills the query as "AB12C", with spaces removed and letters
        // upper-cased.
        assertTrue(texts(activity).toString(), "AB12C" in texts(activity))
        // The end of speech clears the flag.
        assertFalse(activity.viewModel.value.speechToTextFlow.value)
    }
}
