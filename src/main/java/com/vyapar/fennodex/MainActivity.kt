/*
 * Activity that hosts the home screen and does what Compose cannot do alone: starting other
 * activities, Google sign-in, speech recognition and the microphone permission. Both view models
 * are lazy and are first read in setContent. The activity's methods go to DrawerScreen as
 * callbacks. Listening start and stop are reported to the view model as SpeechToTextActive. The
 * sign-in result comes back through onActivityResult under request code 999 and is passed to
 * LoginViewModel.loginWithGoogle.
 */
package com.vyapar.fennodex

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.auth.GoogleLoginData
import app.auth.LoginViewModel
import app.speech.ServiceLocatorProvider
import app.speech.SpeechResultListener
import app.ui.DrawerScreen
import com.google.android.gms.auth.api.signin.GoogleSignIn
import fennodex.home.FennoDexViewModel
import fennodex.home.SpeechToTextActive

class MainActivity : ComponentActivity() {

    /**
     * Built on first access to viewModel.value, which happens in setContent; the cast to the typed
     * Lazy is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel = lazy(ServiceLocatorProvider(this, 1)) as Lazy<FennoDexViewModel>

    @Suppress("UNCHECKED_CAST")
    val loginViewModel = lazy(ServiceLocatorProvider(this, 0)) as Lazy<LoginViewModel>

    /**
     * Built on the first loginUsingGmail call.
     */
    val googleSignInClient by lazy { GoogleSignIn.getClient(this) }

    /**
     * Created by the first startSpeechToText and reused after that; released in onDestroy.
     */
    private var speechRecognizer: SpeechRecognizer? = null

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the result
     * API requires. A denial does nothing.
     */
    private val audioPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startSpeechToText()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            DrawerScreen(
                ::launchMenuScreen,
                ::checkAudioPermissionAndStartEngine,
                ::onTermsAndConditionClick,
                ::loginUsingGmail,
                ::openAppOrPlayStore,
                viewModel.value,
                loginViewModel.value,
            )
        }
    }

    fun launchMenuScreen() {
        startActivity(Intent(this, MenuActivity::class.java))
    }

    fun onTermsAndConditionClick() {
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            // Opens the terms page in whatever app handles VIEW, with a
            // platform_tracker_type=mobile query parameter added.
            data = Uri.parse("https://app.example/gstinverification/terms").buildUpon()
                .appendQueryParameter("platform_tracker_type", "mobile").build()
        })
    }

    fun loginUsingGmail() {
        // 999 is the request code that onActivityResult looks for.
        startActivityForResult(googleSignInClient.signInIntent, 999)
    }

    fun openAppOrPlayStore() {
        // Opens the companion app if it is installed. Otherwise it opens the app's store page,
        // limited to the store app's package, and shows a toast if no activity takes that intent.
        val launchIntent = packageManager.getLaunchIntentForPackage("in.android.vyapar")
        if (launchIntent != null) startActivity(launchIntent) else {
            val marketIntent = Intent(Intent.ACTION_VIEW)
            marketIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=in.android.vyapar")
            marketIntent.setPackage("com.android.vending")
            try { startActivity(marketIntent) } catch (e: Exception) { Toast.makeText(this, "Unable to find market app. Please try again later.", Toast.LENGTH_LONG).show() }
        }
    }

    /** Starts listening when [enable] is true (asking for the microphone first), else stops. */
    fun checkAudioPermissionAndStartEngine(enable: Boolean) {
        if (!enable) {
            // Stopping updates the view model right away, without waiting for the recognizer's
            // callbacks.
            speechRecognizer?.stopListening()
            viewModel.value.onAction(SpeechToTextActive(false))
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            startSpeechToText()
        } else {
            // After the request, the permission callback starts listening only if permission was
            // granted.
            audioPermission.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    private fun startSpeechToText() {
        // Created on first use and kept; the listener is attached only once, when it is created.
        val recognizer = speechRecognizer ?: SpeechRecognizer.createSpeechRecognizer(this).also {
            it.setRecognitionListener(SpeechResultListener(this))
            speechRecognizer = it
        }
        // Free-form language model; no other extras are set.
        recognizer.startListening(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        )
        // The active flag is raised right after startListening, before any result arrives.
        viewModel.value.onAction(SpeechToTextActive(true))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are ignored after the super call.
        if (requestCode != 999) return
        // A missing account or email drops the result with no message; a missing id token becomes
        // empty.
        val account = GoogleSignIn.getSignedInAccountFromIntent(data) ?: return
        val email = account.email ?: return
        loginViewModel.value.loginWithGoogle(GoogleLoginData(email, account.displayName, account.idToken.orEmpty()))
    }

    override fun onDestroy() {
        // Released before super.onDestroy. It is still null if speech was never started.
        speechRecognizer?.destroy()
        super.onDestroy()
    }
}
