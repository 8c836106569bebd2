/*
 * Deferred call to VerificationScreenKt.VerificationScreen. The title, four states, one value
 * callback, four void callbacks and flags are captured at construction, and invoke forwards them
 * unchanged together with the given composer.
 */
package app.auth;

import core.Unit;

import functions.ComposeFunction2;
import functions.ValueCallback;
import functions.VoidCallback;

import runtime.ComposeStates;
import runtime.Composer;
import runtime.MutableState;
import runtime.State;

import verification.VerificationScreenKt;

public final class VerificationScreenContent implements ComposeFunction2 {
    public final String title;
    /**
     * These fields are declared as State but set only from MutableState parameters, which keeps
     * the MutableState casts in invoke valid.
     */
    public final State firstState;
    public final State secondState;
    public final State thirdState;
    public final State fourthState;
    public final ValueCallback onSubmit;
    public final VoidCallback onBack;
    public final VoidCallback onResend;
    public final VoidCallback onVerify;
    public final VoidCallback onCancel;
    /**
     * Base changed bits; invoke sets bit 0 before passing them through updateChangedFlags, so
     * flags 0 becomes 1 and 4 becomes 5.
     */
    public final int flags;

    public VerificationScreenContent(String title, MutableState firstState, MutableState secondState, MutableState thirdState,
                                     MutableState fourthState, ValueCallback onSubmit, VoidCallback onBack,
                                     VoidCallback onResend, VoidCallback onVerify, VoidCallback onCancel, int flags) {
        this.title = title;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.onSubmit = onSubmit;
        this.onBack = onBack;
        this.onResend = onResend;
        this.onVerify = onVerify;
        this.onCancel = onCancel;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer it = (Composer) p0;
        ((Number) p1).intValue();
        int it2 = ComposeStates.updateChangedFlags(flags | 1);
        // Argument order matters: the state and callback slots must line up with the parameters of
        // VerificationScreen, which the constructor fields mirror one to one.
        VerificationScreenKt.VerificationScreen(title, (MutableState) firstState, (MutableState) secondState, (MutableState) thirdState, (MutableState) fourthState, onSubmit, onBack, onResend, onVerify, onCancel, it, it2);
        return Unit.INSTANCE;
    }
}
