/*
 * Saved state for a suspended AuthRepository.checkUser call: invokeSuspend stores the resume value
 * in result and calls checkUser again with this object, passing null and 0 for the other
 * arguments.
 */
package app.auth;

import suspending.ContinuationImpl;

import coroutines.Continuation;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public final AuthRepository owner;
    public int label;

    public RetryContinuation(AuthRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkUser(null, 0, this);
    }
}
