/*
 * Stores a state holder and two actions and, when invoked with a composer, forwards them to
 * StringResolverKt.StateDialog if swapMenu is 0, or to StateSheet for any other value. Both
 * branches pass the same arguments in the same order, with bit 0 of changed set before I.b_2.w.
 * The state is kept as U0_2 and cast back to I.Y_2, which holds because the constructor accepts
 * only I.Y_2.
 */
package fennodex.home;

import I.U0_2;

import ui.StringResolverKt;

public final class GroupedComposeLambda implements a5.e_2 {

    public final int swapMenu;
    public final U0_2 state;
    public final a5.a_2 firstAction;
    public final a5.a_2 secondAction;
    public final int changed;

    /**
     * The parameter order differs from the field order: swapMenu comes last, after changed.
     */
    public GroupedComposeLambda(I.Y_2 state, a5.a_2 firstAction, a5.a_2 secondAction, int changed, int swapMenu) {
        this.swapMenu = swapMenu;
        this.state = state;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int swapMenu = this.swapMenu;
        I.o_2 composer = (I.o_2) obj;
        ((Integer) obj2).getClass();
        switch (swapMenu) {
            case 0: {
                int w = I.b_2.w(this.changed | 1);
                a5.a_2 secondAction = this.secondAction;
                StringResolverKt.StateDialog((I.Y_2) this.state, this.firstAction, secondAction, composer, w);
                break;
            }
            default: {
                int w = I.b_2.w(this.changed | 1);
                a5.a_2 secondAction = this.secondAction;
                StringResolverKt.StateSheet((I.Y_2) this.state, this.firstAction, secondAction, composer, w);
                break;
            }
        }
        return M4.B_2.a;
    }
}
