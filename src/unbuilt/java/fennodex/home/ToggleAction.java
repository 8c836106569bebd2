/*
 * Reports a speech active flag through two callbacks: stateCallback gets a SpeechToTextActive and
 * then activeCallback gets the same flag as a Boolean, in that order in both branches. When
 * changed is 0, target is a no-argument action that runs first and the flag is false. For any
 * other value, target is a state holder whose Boolean is negated.
 */
package fennodex.home;

import I.U0_2;

public final class ToggleAction implements a5.a_2 {

    public final int changed;
    public final Object target;
    public final a5.c_2 stateCallback;
    public final a5.c_2 activeCallback;

    /**
     * target must be an a5.a_2 when changed is 0 and a U0_2 holding a Boolean otherwise; the casts
     * in invoke throw ClassCastException on a mismatch.
     */
    public ToggleAction(Object target, a5.c_2 stateCallback, a5.c_2 activeCallback, int changed) {
        this.changed = changed;
        this.target = target;
        this.stateCallback = stateCallback;
        this.activeCallback = activeCallback;
    }

    @Override
    public final Object invoke() {
        switch (this.changed) {
            case 0:
                ((a5.a_2) this.target).invoke();
                SpeechToTextActive speechToTextActive = new SpeechToTextActive(false);
                a5.c_2 valueCallback = this.stateCallback;
                valueCallback.invoke(speechToTextActive);
                Boolean inactive = Boolean.FALSE;
                this.activeCallback.invoke(inactive);
                return M4.B_2.a;
            default:
                // flips the current active flag
                boolean active = !((Boolean) ((U0_2) this.target).getValue()).booleanValue();
                SpeechToTextActive speechToTextActive2 = new SpeechToTextActive(active);
                Boolean activeValue = Boolean.valueOf(active);
                a5.c_2 valueCallback2 = this.stateCallback;
                valueCallback2.invoke(speechToTextActive2);
                this.activeCallback.invoke(activeValue);
                return M4.B_2.a;
        }
    }
}
