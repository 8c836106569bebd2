/*
 * Continuation used with the data source's validateGstin. Resuming it stores the delivered value
 * and re-enters validateGstin, passing itself so that call has access to result, label and
 * savedState.
 */
package fennodex.home;

public final class DelegatingContinuation extends S4.c_2 {
    public M5.c_2 savedState;
    public Object result;
    public int label;
    public final FennoDexRemoteDataSource dataSource;

    public DelegatingContinuation(FennoDexRemoteDataSource dataSource, Q4.c_2 completion) {
        super(completion);
        this.dataSource = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // result must be assigned before the re-entry below, because this same object is what
        // validateGstin receives.
        this.result = result;
        // flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.validateGstin(null, this);
    }
}
