/*
 * Turns speech recognizer callbacks into actions on the main activity's view model. A recognized
 * phrase becomes a search query, and either an error or the end of speech sends
 * SpeechToTextActive(false). The other callbacks do nothing except log a line when the recognizer
 * is ready.
 */
package app.speech

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.util.Log
import com.vyapar.fennodex.MainActivity
import fennodex.home.SearchQueryChange
import fennodex.home.SpeechToTextActive

class SpeechResultListener(private val activity: MainActivity) : RecognitionListener {

    override fun onRmsChanged(rmsdB: Float) {}

    override fun onBufferReceived(buffer: ByteArray) {}

    override fun onEvent(eventType: Int, params: Bundle) {}

    override fun onPartialResults(partialResults: Bundle) {}

    override fun onResults(results: Bundle) {
        val matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        // A null or empty match list sends no action.
        if (matches != null && matches.isNotEmpty()) {
            val result = matches[0]
            // Only the first match is used, with all spaces removed and the letters upper-cased,
            // so "pika chu" becomes the query "PIKACHU".
            activity.viewModel.value.onAction(SearchQueryChange(result.replace(" ", "").uppercase()))
        }
    }

    override fun onReadyForSpeech(params: Bundle) {
        Log.e("TAG", "onReadyForSpeech: $params", )

    }

    override fun onError(error: Int) {
        activity.viewModel.value.onAction(SpeechToTextActive(false))
    }

    override fun onBeginningOfSpeech() {
    }

    override fun onEndOfSpeech() {
        activity.viewModel.value.onAction(SpeechToTextActive(false))
    }

}
