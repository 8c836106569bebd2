package app.auth;

import suspending.ContinuationImpl;

import coroutines.Continuation;

import auth.model.OtpModel;

/**
 * Resumes saveEmail; owner and request keep state that must survive across suspension.
 */
public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public AuthRepository owner;
    public final AuthRepository repository;
    public OtpModel request;
    public int label;

    public LoadContinuation(AuthRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // The null arguments are placeholders, since the resumed function reads its state from
        // this continuation.
        return this.repository.saveEmail(null, null, this);
    }
}
