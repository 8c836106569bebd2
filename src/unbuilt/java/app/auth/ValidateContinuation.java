package app.auth;

import suspending.ContinuationImpl;

import coroutines.Continuation;

/**
 * Resumes verifyOtp; the null and 0 arguments are placeholders used only on the first call.
 */
public final class ValidateContinuation extends ContinuationImpl {
    public Object result;
    public final AuthRepository owner;
    public int label;

    public ValidateContinuation(AuthRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.owner.verifyOtp(null, null, 0, this);
    }
}
