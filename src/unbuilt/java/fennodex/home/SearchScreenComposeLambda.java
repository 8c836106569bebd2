package fennodex.home;

import I.U0_2;

import ui.StringResolverKt;

/**
 * Composable wrapper that re-invokes SearchScreen with sixteen states, four actions and three
 * handlers captured at creation.
 */
public final class SearchScreenComposeLambda implements a5.e_2 {
    public final U0_2 firstState;
    public final U0_2 secondState;
    public final U0_2 thirdState;
    public final U0_2 fourthState;
    public final U0_2 fifthState;
    public final U0_2 sixthState;
    public final U0_2 seventhState;
    public final U0_2 eighthState;
    public final U0_2 ninthState;
    public final U0_2 tenthState;
    public final U0_2 eleventhState;
    public final U0_2 twelfthState;
    public final U0_2 thirteenthState;
    public final U0_2 fourteenthState;
    public final U0_2 fifteenthState;
    public final U0_2 sixteenthState;
    public final a5.a_2 firstAction;
    public final a5.a_2 secondAction;
    public final a5.a_2 thirdAction;
    public final a5.c_2 firstHandler;
    public final a5.c_2 secondHandler;
    public final a5.c_2 thirdHandler;
    public final a5.a_2 fourthAction;
    /**
     * Three changed masks are kept because the argument list is too long for one flag word.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    public SearchScreenComposeLambda(I.Y_2 firstState, I.Y_2 secondState, I.Y_2 thirdState, I.Y_2 fourthState,
            I.Y_2 fifthState, I.Y_2 sixthState, I.Y_2 seventhState, I.Y_2 eighthState, I.Y_2 ninthState,
            I.Y_2 tenthState, I.Y_2 eleventhState, I.Y_2 twelfthState, I.Y_2 thirteenthState, I.Y_2 fourteenthState,
            I.Y_2 fifteenthState, I.Y_2 sixteenthState, a5.a_2 firstAction, a5.a_2 secondAction, a5.a_2 thirdAction,
            a5.c_2 firstHandler, a5.c_2 secondHandler, a5.c_2 thirdHandler, a5.a_2 fourthAction, int changed,
            int changed1, int changed2) {
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
        this.ninthState = ninthState;
        this.tenthState = tenthState;
        this.eleventhState = eleventhState;
        this.twelfthState = twelfthState;
        this.thirteenthState = thirteenthState;
        this.fourteenthState = fourteenthState;
        this.fifteenthState = fifteenthState;
        this.sixteenthState = sixteenthState;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.fourthAction = fourthAction;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        I.o_2 composer = (I.o_2) obj;
        ((Integer) obj2).getClass();
        // Only the first mask gets bit 1 set to force recomposition; the other two pass through
        // unchanged.
        int w = I.b_2.w(this.changed | 1);
        int w1 = I.b_2.w(this.changed1);
        int w2 = I.b_2.w(this.changed2);
        // Argument order must match the SearchScreen parameter list exactly; the states are stored
        // in the same order they are passed.
        StringResolverKt.SearchScreen((I.Y_2) this.firstState, (I.Y_2) this.secondState, (I.Y_2) this.thirdState,
                (I.Y_2) this.fourthState, (I.Y_2) this.fifthState, (I.Y_2) this.sixthState,
                (I.Y_2) this.seventhState, (I.Y_2) this.eighthState, (I.Y_2) this.ninthState,
                (I.Y_2) this.tenthState, (I.Y_2) this.eleventhState, (I.Y_2) this.twelfthState,
                (I.Y_2) this.thirteenthState, (I.Y_2) this.fourteenthState, (I.Y_2) this.fifteenthState,
                (I.Y_2) this.sixteenthState, this.firstAction, this.secondAction, this.thirdAction,
                this.firstHandler, this.secondHandler, this.thirdHandler, this.fourthAction, composer, w, w1, w2);
        return M4.B_2.a;
    }
}
