/*
 * Captures the arguments of StringResolverKt.LabeledField and replays that call when invoked with
 * a composer; the Integer argument is unboxed but its value is ignored.
 */
package fennodex.home;

import ui.StringResolverKt;

public final class SearchComposeLambda implements a5.e_2 {

    public final U.p_2 modifier;
    public final String label;
    public final String value;
    public final boolean highlighted;
    public final int changed;
    public final int defaults;

    public SearchComposeLambda(U.p_2 modifier, String label, String value, boolean highlighted, int changed, int defaults) {
        this.modifier = modifier;
        this.label = label;
        this.value = value;
        this.highlighted = highlighted;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        I.o_2 composer = (I.o_2) obj;
        ((Integer) obj2).intValue();
        // Only changed gets bit 0 set before I.b_2.w, for example 0 becomes 1; defaults passes
        // through unchanged as the last argument.
        int w = I.b_2.w(this.changed | 1);
        StringResolverKt.LabeledField(this.modifier, this.label, this.value, this.highlighted, composer, w, this.defaults);
        return M4.B_2.a;
    }
}
