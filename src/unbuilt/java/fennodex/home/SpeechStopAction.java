/*
 * Calls a() on the recognizer when one is present, passes focusManager to Z.i_2.a, then reports
 * the reset state through the two callbacks in a fixed order.
 */
package fennodex.home;

import t0.I0_2;
import t0.m0_2;

public final class SpeechStopAction implements a5.a_2 {

    public final Z.i_2 focusManager;
    public final I0_2 recognizer;
    public final a5.c_2 speechActive2;
    public final a5.c_2 viewModel;

    public SpeechStopAction(I0_2 recognizer, Z.i_2 focusManager, a5.c_2 speechActive2, a5.c_2 viewModel) {
        this.recognizer = recognizer;
        this.focusManager = focusManager;
        this.speechActive2 = speechActive2;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        I0_2 recognizer = this.recognizer;
        // A null recognizer is allowed; the focus and callback steps still run.
        if (recognizer != null) {
            ((m0_2) recognizer).a();
        }
        Z.i_2.a(this.focusManager);
        // resets the speech state to idle and inactive
        SpeechToTextIdle speechToTextIdle = SpeechToTextIdle.INSTANCE;
        a5.c_2 valueCallback = this.speechActive2;
        // speechActive2 receives SpeechToTextIdle first and SpeechToTextActive(false) second. The
        // field named viewModel is itself a callback and gets Boolean.FALSE last.
        valueCallback.invoke(speechToTextIdle);
        valueCallback.invoke(new SpeechToTextActive(false));
        this.viewModel.invoke(Boolean.FALSE);
        return M4.B_2.a;
    }
}
