/*
 * Saved state for a suspended AuthRepository.login call: invokeSuspend records the value it
 * resumes with in result and calls login again with this object, so login continues from its saved
 * label.
 */
package app.auth;

import suspending.ContinuationImpl;

import coroutines.Continuation;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public final AuthRepository owner;
    public int label;

    public ResumeContinuation(AuthRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.owner.login(this);
    }
}
