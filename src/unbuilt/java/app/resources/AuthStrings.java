/*
 * Holds the disclaimer, OTP, phone-verification and search string holders, each wrapping a
 * ResourceFactory whose variant, from 12 to 25, selects a string key and two numbers into the
 * shared strings file.
 */
package app.resources;

import app.holder.ResourceHolder;

import app.state.ComposeStateKt;

public abstract class AuthStrings {
    /**
     * Assigned once in the static block below, when the class is first initialised.
     */
    public static final ResourceHolder appDisclaimer;
    public static final ResourceHolder getOtp;
    public static final ResourceHolder phoneVerificationAgreementText;
    public static final ResourceHolder phoneVerificationPhoneHint;
    public static final ResourceHolder phoneVerificationSubTitle;
    public static final ResourceHolder phoneVerificationTitle;
    public static final ResourceHolder searchText;

    static {
        // Variant numbers here must match ResourceFactory's cases: 12 is string:app_disclaimer, 14
        // to 18 the OTP and phone verification strings, 19 string:search.
        appDisclaimer = ComposeStateKt.lazyHolder(new ResourceFactory(12));
        ComposeStateKt.lazyHolder(new ResourceFactory(21));
        ComposeStateKt.lazyHolder(new ResourceFactory(22));
        ComposeStateKt.lazyHolder(new ResourceFactory(23));
        ComposeStateKt.lazyHolder(new ResourceFactory(24));
        ComposeStateKt.lazyHolder(new ResourceFactory(25));
        ComposeStateKt.lazyHolder(new ResourceFactory(13));
        getOtp = ComposeStateKt.lazyHolder(new ResourceFactory(14));
        phoneVerificationAgreementText = ComposeStateKt.lazyHolder(new ResourceFactory(15));
        phoneVerificationPhoneHint = ComposeStateKt.lazyHolder(new ResourceFactory(16));
        phoneVerificationSubTitle = ComposeStateKt.lazyHolder(new ResourceFactory(17));
        phoneVerificationTitle = ComposeStateKt.lazyHolder(new ResourceFactory(18));
        searchText = ComposeStateKt.lazyHolder(new ResourceFactory(19));
        ComposeStateKt.lazyHolder(new ResourceFactory(20));
    }
}
