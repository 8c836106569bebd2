/*
 * Suspending block that reads the current value of lifecycleState and acts only on the entry with
 * ordinal 4. For that entry it hands hasTokenState a flag computed from the token string in the
 * view model's preference storage. invoke makes a fresh copy that shares the same view model and
 * state holder, runs invokeSuspend once and returns M4.B_2.a.
 */
package fennodex.home;

import I.U0_2;

public final class SpeechStateCollector extends S4.i_2 implements a5.e_2 {
    public final FennoDexViewModel viewModel;
    public final U0_2 lifecycleState;

    public SpeechStateCollector(FennoDexViewModel viewModel, I.Y_2 lifecycleState, Q4.c_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.lifecycleState = lifecycleState;
    }

    @Override
    public final Q4.c_2 create(Object obj, Q4.c_2 completion) {
        // The argument obj is ignored; the copy reuses both captured fields.
        I.Y_2 lifecycleState = (I.Y_2) this.lifecycleState;
        return new SpeechStateCollector(this.viewModel, lifecycleState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SpeechStateCollector collector = (SpeechStateCollector) create((l5.E_2) obj, (Q4.c_2) obj2);
        M4.B_2 unit = M4.B_2.a;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        R4.a_2 suspended = R4.a_2.COROUTINE_SUSPENDED;
        k0.c_2.W(obj);
        // Ordinals 0 to 3 leave everything alone, and any ordinal beyond 4 throws M4.f_2.
        switch (((androidx.lifecycle.o_2) this.lifecycleState.getValue()).ordinal()) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            case 4:
                // refreshes whether a non-blank token is stored
                FennoDexViewModel fennoDexViewModel = this.viewModel;
                o5.Q_2 hasTokenState = fennoDexViewModel.hasTokenState;
                Object value;
                String token;
                do {
                    value = hasTokenState.getValue();
                    ((Boolean) value).getClass();
                    token = fennoDexViewModel.preferencesHolder.storage.getString("token");
                } while (!hasTokenState.k(value, !(token == null || i5.l_2.D0(token))));
                break;
            default:
                throw new M4.f_2(0);
        }
        return M4.B_2.a;
    }
}
