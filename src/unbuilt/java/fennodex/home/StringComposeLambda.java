/*
 * Replays one of two calls with stored arguments when invoked with a composer. When changed is 0,
 * subject is treated as a U.p_2 and passed to StringResolverKt.ButtonsContent; any other value
 * treats it as a String for DialogsKt.MessageDialog. Both calls pass firstAction, secondAction and
 * flags with bit 0 set through I.b_2.w. The Integer argument is only unboxed, so null fails with
 * NullPointerException.
 */
package fennodex.home;

import dialogs.DialogsKt;
import ui.StringResolverKt;

public final class StringComposeLambda implements a5.e_2 {

    public final int changed;
    public final Object subject;
    public final a5.a_2 firstAction;
    public final a5.a_2 secondAction;
    public final int flags;

    /**
     * subject must match the branch that changed selects, for example a String with changed 1, or
     * the cast in invoke throws ClassCastException.
     */
    public StringComposeLambda(Object subject, a5.a_2 firstAction, a5.a_2 secondAction, int flags, int changed) {
        this.changed = changed;
        this.subject = subject;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed = this.changed;
        I.o_2 composer = (I.o_2) obj;
        Integer num = (Integer) obj2;
        switch (changed) {
            case 0: {
                num.getClass();
                int w = I.b_2.w(this.flags | 1);
                a5.a_2 firstAction = this.firstAction;
                a5.a_2 secondAction = this.secondAction;
                StringResolverKt.ButtonsContent((U.p_2) this.subject, firstAction, secondAction, composer, w);
                break;
            }
            default: {
                num.intValue();
                int w = I.b_2.w(this.flags | 1);
                DialogsKt.MessageDialog((String) this.subject, this.firstAction, this.secondAction, composer, w);
                break;
            }
        }
        return M4.B_2.a;
    }
}
