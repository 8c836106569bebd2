/*
 * Deferred call to one of two screen composables, using the arguments captured at construction.
 * The first constructor sets mode 0, and invoke then calls VerificationScreen with three
 * MutableStates and four callbacks. The second constructor sets mode 1, and invoke then calls
 * AuthScreen with callbacks and two view models. Both modes pass flags, with the low bit set,
 * through updateChangedFlags as the changed value.
 */
package app.auth;

import common.CommonStringsKt;

import core.Unit;

import functions.ComposeFunction2;
import functions.ValueCallback;
import functions.VoidCallback;

import fennodex.home.FennoDexViewModel;

import runtime.ComposeStates;
import runtime.Composer;
import runtime.MutableState;

import ui.StringResolverKt;

public final class ContentLambda implements ComposeFunction2 {
    public final int mode;
    /**
     * first, second and third hold different types in each mode, so invoke casts them back by
     * mode; they must match the constructor that set that mode.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final VoidCallback firstCallback;
    public final VoidCallback secondCallback;
    public final ValueCallback onEvent;
    public final VoidCallback thirdCallback;
    public final int flags;

    public ContentLambda(MutableState first, MutableState second, MutableState third, VoidCallback firstCallback,
                         VoidCallback secondCallback, ValueCallback onEvent, VoidCallback thirdCallback, int flags) {
        this.mode = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.onEvent = onEvent;
        this.thirdCallback = thirdCallback;
        this.flags = flags;
    }

    /**
     * This constructor fills the fields in a different order from its parameters: first carries
     * the VoidCallback parameter, and second and third carry the view models.
     */
    public ContentLambda(VoidCallback firstCallback, ValueCallback onEvent, VoidCallback secondCallback, VoidCallback thirdCallback,
                         VoidCallback first, FennoDexViewModel second, LoginViewModel third, int flags) {
        this.mode = 1;
        this.firstCallback = firstCallback;
        this.onEvent = onEvent;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                // The stored flags, with bit 0 forced on so that 6 becomes 7, go through
                // updateChangedFlags to form the changed argument.
                int changed = ComposeStates.updateChangedFlags(this.flags | 1);
                CommonStringsKt.VerificationScreen((MutableState) first, (MutableState) second,
                        (MutableState) third, firstCallback, secondCallback, onEvent, thirdCallback, composer, changed);
                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                int changed = ComposeStates.updateChangedFlags(this.flags | 1);
                StringResolverKt.AuthScreen(firstCallback, onEvent, secondCallback, thirdCallback, (VoidCallback) first,
                        (FennoDexViewModel) second, (LoginViewModel) third, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
