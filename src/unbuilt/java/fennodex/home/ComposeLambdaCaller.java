/*
 * Holds the arguments of one content call and replays them when invoked with a composer and an
 * Integer, choosing among four StringResolverKt or DialogsKt functions by the changed field. The
 * three-argument constructor fixes changed at 3, so it only ever reaches the ContentDialog branch,
 * while the four-argument constructor lets the caller pick a branch. Each branch casts subject and
 * extra to the types it expects, so a mismatched pairing fails with ClassCastException when invoke
 * runs.
 */
package fennodex.home;

import dialogs.DialogsKt;
import model.DialogData;
import ui.StringResolverKt;

public final class ComposeLambdaCaller implements a5.e_2 {

    public final int changed;
    public final Object extra;
    public final Object subject;
    public final int flags;

    public ComposeLambdaCaller(a5.a_2 extra, DialogData subject, int flags) {
        this.changed = 3;
        this.extra = extra;
        this.subject = subject;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed = this.changed;
        I.o_2 composer = (I.o_2) obj;
        Integer num = (Integer) obj2;
        // The Integer is dereferenced only so that a null value fails; its value is not used.
        // Every branch sets bit 0 of flags before I.b_2.w, for example flags 4 becomes 5.
        switch (changed) {
            case 0:
                num.getClass();
                StringResolverKt.ActionContent((U.p_2) this.subject, (a5.a_2) this.extra, composer, I.b_2.w(this.flags | 1));
                break;
            case 1:
                num.getClass();
                StringResolverKt.DetailsContent((U.p_2) this.subject, (GstinDetailsState) this.extra, composer, I.b_2.w(this.flags | 1));
                break;
            case 2:
                num.intValue();
                StringResolverKt.ResultContent((VerificationResult) this.subject, (a5.a_2) this.extra, composer, I.b_2.w(this.flags | 1));
                break;
            default:
                num.getClass();
                DialogsKt.ContentDialog((a5.a_2) this.extra, (DialogData) this.subject, composer, I.b_2.w(this.flags | 1));
                break;
        }
        return M4.B_2.a;
    }

    /**
     * Arguments come in the order subject, flags, changed, extra, unlike the other constructor.
     * Values 0, 1 and 2 select ActionContent, DetailsContent and ResultContent, and any other
     * value selects ContentDialog.
     */
    public ComposeLambdaCaller(Object subject, int flags, int changed, Object extra) {
        this.changed = changed;
        this.subject = subject;
        this.extra = extra;
        this.flags = flags;
    }
}
