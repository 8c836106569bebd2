/*
 * Replays one stored target into a content function chosen by changed. Values 0, 1 and 2 call the
 * header, body and footer functions of StringResolverKt with the target as their U.p_2 argument.
 * Any other value casts the target through a5.e_2 to Q.e_2 and hands it to A2.g_2.h. The Integer
 * argument is only unboxed so that null fails, and flags always goes through I.b_2.w with bit 0
 * set.
 */
package fennodex.home;

import ui.StringResolverKt;

public final class ComposeLambdaDispatch implements a5.e_2 {

    public final int changed;
    public final Object target;
    public final int flags;

    public ComposeLambdaDispatch(Object target, int flags, int changed) {
        this.changed = changed;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed = this.changed;
        I.o_2 composer = (I.o_2) obj;
        ((Integer) obj2).getClass();
        switch (changed) {
            case 0:
                StringResolverKt.HeaderContent((U.p_2) this.target, composer, I.b_2.w(this.flags | 1));
                break;
            case 1:
                StringResolverKt.BodyContent((U.p_2) this.target, composer, I.b_2.w(this.flags | 1));
                break;
            case 2:
                StringResolverKt.FooterContent((U.p_2) this.target, composer, I.b_2.w(this.flags | 1));
                break;
            default:
                A2.g_2.h((Q.e_2) (a5.e_2) this.target, composer, I.b_2.w(this.flags | 1));
                break;
        }
        return M4.B_2.a;
    }
}
