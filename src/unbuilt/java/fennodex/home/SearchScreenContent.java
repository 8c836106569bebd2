/*
 * Eight shared instances, each fixed to a swapMenu value from 0 to 7, render one piece of the
 * search screen when invoked with a composer and an int. The pieces are a cached menu vector, four
 * plain messages, the Enter GSTIN prompt and two variants of the search icon. In every case invoke
 * first tests the low two bits of the int together with composer.C(); when both hold, it calls
 * composer.S() and draws nothing. Besides swapMenu, the only state involved is the static
 * v0_2.a_3, which keeps the built menu vector across all instances and calls.
 */
package fennodex.home;

import F.L0_2;
import F.d2_2;

import drawable.AuthStringIds;

import h3.v0_2;

import java.util.ArrayList;

import res.CommonStringsKt;

public final class SearchScreenContent implements a5.e_2 {
    public static final SearchScreenContent menuIcon = new SearchScreenContent(0);
    public static final SearchScreenContent errorText = new SearchScreenContent(1);
    public static final SearchScreenContent retryText = new SearchScreenContent(2);
    public static final SearchScreenContent searchIcon = new SearchScreenContent(3);
    public static final SearchScreenContent enterGstinText = new SearchScreenContent(4);
    public static final SearchScreenContent searchIconResource = new SearchScreenContent(5);
    public static final SearchScreenContent noInternetText = new SearchScreenContent(6);
    public static final SearchScreenContent connectivityText = new SearchScreenContent(7);

    /**
     * Selects the branch in invoke. Value 7, and any value outside 0 to 6, reaches the default
     * connectivity message.
     */
    public final int swapMenu;

    public SearchScreenContent(int swapMenu) {
        this.swapMenu = swapMenu;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.swapMenu) {
            case 0:
                I.o_2 composer = (I.o_2) obj;
                // Worked example: an int of 6 gives 6 & 3 = 2, so the content is skipped if
                // composer.C() returns true. An int of 7 gives 3, so the content is always
                // emitted. The same test opens every case.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    // builds and caches the menu icon on first use
                    h0.f_2 imageVector = v0_2.a_3;
                    // The cache is the static field v0_2.a_3, so after the first build every
                    // instance and call reuses the same object, and nothing in this class clears
                    // it.
                    if (imageVector == null) {
                        // The builder is named Filled.Menu, with 24 for all four size arguments,
                        // and the fill is a solid color made from b0.p_2.b.
                        h0.e_2 imageVectorBuilder = new h0.e_2("Filled.Menu", 24.0f, 24.0f, 24.0f, 24.0f, false, 96);
                        int defaultValue = h0.G.a;
                        b0.K_2 solidColor = new b0.K_2(b0.p_2.b);
                        A5.c_2 pathBuilder = new A5.c_2(1);
                        ArrayList arrayList = pathBuilder.a;
                        // Nodes go straight into pathBuilder.a in a fixed order, interleaved with
                        // pathBuilder.c and pathBuilder.b calls. There are three groups, each
                        // ending with the shared closeNode; they start at x 3 with y 18, 13 and 6.
                        arrayList.add(new h0.n_2(3.0f, 18.0f));
                        arrayList.add(new h0.t_2(18.0f));
                        pathBuilder.c(-2.0f);
                        pathBuilder.b(3.0f, 16.0f);
                        pathBuilder.c(2.0f);
                        h0.j_2 closeNode = h0.j_2.c;
                        arrayList.add(closeNode);
                        arrayList.add(new h0.n_2(3.0f, 13.0f));
                        arrayList.add(new h0.t_2(18.0f));
                        pathBuilder.c(-2.0f);
                        pathBuilder.b(3.0f, 11.0f);
                        pathBuilder.c(2.0f);
                        arrayList.add(closeNode);
                        arrayList.add(new h0.n_2(3.0f, 6.0f));
                        pathBuilder.c(2.0f);
                        arrayList.add(new h0.t_2(18.0f));
                        pathBuilder.b(21.0f, 6.0f);
                        pathBuilder.b(3.0f, 6.0f);
                        arrayList.add(closeNode);
                        // h0.e_2.a receives the finished list and the solid color before
                        // imageVectorBuilder.b() produces the vector that is cached and drawn.
                        h0.e_2.a(imageVectorBuilder, arrayList, solidColor);
                        imageVector = imageVectorBuilder.b();
                        v0_2.a_3 = imageVector;
                    }
                    L0_2.b(imageVector, "", composer);
                }
                break;
            case 1:
                I.o_2 composer2 = (I.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.C()) {
                    composer2.S();
                } else {
                    // The plain message cases pass only the text, the composer and the integers 6,
                    // 0 and 131070, leaving the other arguments at null, zero or false.
                    d2_2.b("Something went wrong!", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                }
                break;
            case 2:
                I.o_2 composer3 = (I.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.C()) {
                    composer3.S();
                } else {
                    d2_2.b("Please try again after some time", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                }
                break;
            case 3:
                I.o_2 composer4 = (I.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.C()) {
                    composer4.S();
                } else {
                    // The painter comes from CommonStringsKt.searchIcon() through T5.n_2.a. The
                    // tint handed to L0_2.a is the value assigned to tint below, with the text
                    // search icon.
                    g0.b_2 painter = T5.n_2.a(CommonStringsKt.searchIcon(), composer4);
                    b0.E_2.d(4294960616L);
                    b0.E_2.d(4294572540L);
                    b0.E_2.d(4292731623L);
                    b0.E_2.d(4293728827L);
                    b0.E_2.d(4294967295L);
                    b0.E_2.d(4294178040L);
                    b0.E_2.d(4278220264L);
                    b0.E_2.d(4294967295L);
                    b0.E_2.d(4294967295L);
                    b0.E_2.d(4282335573L);
                    b0.E_2.d(4293194495L);
                    b0.E_2.d(4294967295L);
                    b0.E_2.d(4287731879L);
                    b0.E_2.d(4287731879L);
                    b0.E_2.d(4294960616L);
                    b0.E_2.d(4293194495L);
                    b0.E_2.d(4294178040L);
                    b0.E_2.d(4282335573L);
                    long tint = b0.E_2.d(4285625486L);
                    b0.E_2.d(4285625486L);
                    b0.E_2.d(4288388792L);
                    b0.E_2.d(4291546334L);
                    b0.E_2.d(4278762876L);
                    b0.E_2.d(4291818727L);
                    int colorFlag = b0.p_2.h;
                    b0.E_2.d(4294203762L);
                    b0.E_2.d(4294960616L);
                    b0.E_2.d(4294937088L);
                    b0.E_2.d(4293848820L);
                    b0.E_2.d(4288388792L);
                    b0.E_2.d(4292664555L);
                    b0.E_2.d(4287414772L);
                    b0.E_2.d(4285625486L);
                    b0.E_2.d(4287414772L);
                    b0.E_2.d(4293125103L);
                    b0.E_2.d(4278220264L);
                    b0.E_2.d(4285625486L);
                    b0.E_2.d(4287414772L);
                    b0.E_2.d(4291546334L);
                    b0.E_2.d(4293454056L);
                    b0.E_2.d(4291546334L);
                    b0.E_2.d(4294967295L);
                    b0.E_2.d(4291546334L);
                    b0.E_2.d(4291546334L);
                    b0.E_2.d(4288388792L);
                    b0.E_2.d(4294178040L);
                    b0.E_2.d(4294572537L);
                    b0.E_2.d(4294418207L);
                    b0.E_2.d(4294963676L);
                    b0.E_2.d(4294960616L);
                    b0.E_2.d(4294503388L);
                    b0.E_2.d(4294634431L);
                    b0.E_2.d(4294111986L);
                    // The integers here are 48 and 4, while case 5 passes 0L as tint with 48 and
                    // 12.
                    L0_2.a(painter, "search icon", null, tint, composer4, 48, 4);
                }
                break;
            case 4:
                I.o_2 composer5 = (I.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.C()) {
                    composer5.S();
                } else {
                    H0.j_2 fontWeight = H0.j_2.e;
                    // Unlike the other text cases, this one also passes A2.g_2.K(16) and H0.j_2.e,
                    // and its integers are 199686 and 131030 instead of 6 and 131070.
                    d2_2.b("Enter GSTIN to search", null, 0L, A2.g_2.K(16), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 199686, 0, 131030);
                }
                break;
            case 5:
                I.o_2 composer6 = (I.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.C()) {
                    composer6.S();
                } else {
                    // The painter source is AuthStringIds.searchIcon.getValue() cast to T5.f_2, so
                    // any other type there throws ClassCastException.
                    L0_2.a(T5.n_2.a((T5.f_2) AuthStringIds.searchIcon.getValue(), composer6), "search icon", null, 0L, composer6, 48, 12);
                }
                break;
            case 6:
                I.o_2 composer7 = (I.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.C()) {
                    composer7.S();
                } else {
                    d2_2.b("No Internet", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 131070);
                }
                break;
            // Covers 7 and any other swapMenu value not matched above.
            default:
                I.o_2 composer8 = (I.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.C()) {
                    composer8.S();
                } else {
                    d2_2.b("Unable to connect to server. Please check internet connectivity ", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
                }
                break;
        }
        return M4.B_2.a;
    }
}
