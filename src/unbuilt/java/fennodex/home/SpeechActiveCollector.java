/*
 * Suspending block that receives a Boolean and hands it to the view model's checkingState. invoke
 * builds a fresh instance through create, which copies the Boolean into active, then runs
 * invokeSuspend once and returns M4.B_2.a.
 */
package fennodex.home;

public final class SpeechActiveCollector extends S4.i_2 implements a5.e_2 {
    public boolean active;
    public final FennoDexViewModel viewModel;

    public SpeechActiveCollector(FennoDexViewModel viewModel, Q4.c_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Q4.c_2 create(Object obj, Q4.c_2 completion) {
        SpeechActiveCollector speechActiveCollector = new SpeechActiveCollector(this.viewModel, completion);
        // Unboxing the Boolean here throws NullPointerException if obj is null.
        speechActiveCollector.active = (Boolean) obj;
        return speechActiveCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean active = (Boolean) obj;
        active.booleanValue();
        SpeechActiveCollector collector = (SpeechActiveCollector) create(active, (Q4.c_2) obj2);
        M4.B_2 unit = M4.B_2.a;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        R4.a_2 suspended = R4.a_2.COROUTINE_SUSPENDED;
        k0.c_2.W(obj);
        boolean isActive = this.active;
        o5.Q_2 checkingState = this.viewModel.checkingState;
        Object value;
        // Repeats reading the value and calling k with it and isActive until k returns true. The
        // value read is only checked to be a Boolean, so the value passed is always isActive,
        // whatever came before; for example, true is replaced by false.
        do {
            value = checkingState.getValue();
            ((Boolean) value).getClass();
        } while (!checkingState.k(value, isActive));
        return M4.B_2.a;
    }
}
