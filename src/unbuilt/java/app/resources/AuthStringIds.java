/*
 * Builds a set of shared resource holders when the class is first loaded: each field wraps a
 * callback in ComposeStateKt.lazyHolder, either a ResourceFactory whose variant picks a drawable
 * or string descriptor, or a ResourceLoader. Which object a holder finally yields is decided by
 * that callback's invoke, not by the field name.
 */
package app.resources;

import app.holder.ResourceHolder;

import app.state.ComposeStateKt;

import app.auth.ResourceLoader;

public abstract class AuthStringIds {
    /**
     * Every field is static final, so the block below must assign each exactly once or the class
     * won't compile.
     */
    public static final ResourceHolder checkIcon;
    public static final ResourceHolder copyIcon;
    public static final ResourceHolder dataCompIcon;
    public static final ResourceHolder emptySearchIcon;
    public static final ResourceHolder errorDiskFull;
    public static final ResourceHolder errorNoInternet;
    public static final ResourceHolder errorRequestTimeout;
    public static final ResourceHolder errorSerialization;
    public static final ResourceHolder errorTooManyRequests;
    public static final ResourceHolder indiaIcon;
    public static final ResourceHolder micOffIcon;
    public static final ResourceHolder micOnIcon;
    public static final ResourceHolder profileCircularBgIcon;
    public static final ResourceHolder searchLabel;
    public static final ResourceHolder signInWithGoogleText;
    public static final ResourceHolder authResource27;
    public static final ResourceHolder authResource28;
    public static final ResourceHolder authResource29;
    public static final ResourceHolder upChevronIcon;

    static {
        ComposeStateKt.lazyHolder(new ResourceLoader(26));
        // These three fields and the error and label fields use ResourceLoader with their own
        // numbers; its mapping from number to object is defined in ResourceLoader, not in
        // ResourceFactory's switch.
        authResource27 = ComposeStateKt.lazyHolder(new ResourceLoader(27));
        authResource28 = ComposeStateKt.lazyHolder(new ResourceLoader(28));
        authResource29 = ComposeStateKt.lazyHolder(new ResourceLoader(29));
        // ResourceFactory variants 0 to 3 build the drawable descriptors keyed ic_check, ic_copy,
        // ic_data_comp and ic_empty_search.
        checkIcon = ComposeStateKt.lazyHolder(new ResourceFactory(0));
        copyIcon = ComposeStateKt.lazyHolder(new ResourceFactory(1));
        dataCompIcon = ComposeStateKt.lazyHolder(new ResourceFactory(2));
        emptySearchIcon = ComposeStateKt.lazyHolder(new ResourceFactory(3));
        errorDiskFull = ComposeStateKt.lazyHolder(new ResourceLoader(21));
        ComposeStateKt.lazyHolder(new ResourceFactory(4));
        ComposeStateKt.lazyHolder(new ResourceFactory(5));
        // Variants 6, 7, 9, 10 and 11 map to ic_icon_up_chevron, ic_india, ic_mic_off, ic_mic_on
        // and ic_profile_circularbg in the factory's switch.
        upChevronIcon = ComposeStateKt.lazyHolder(new ResourceFactory(6));
        indiaIcon = ComposeStateKt.lazyHolder(new ResourceFactory(7));
        errorNoInternet = ComposeStateKt.lazyHolder(new ResourceLoader(22));
        ComposeStateKt.lazyHolder(new ResourceFactory(8));
        micOffIcon = ComposeStateKt.lazyHolder(new ResourceFactory(9));
        micOnIcon = ComposeStateKt.lazyHolder(new ResourceFactory(10));
        profileCircularBgIcon = ComposeStateKt.lazyHolder(new ResourceFactory(11));
        errorRequestTimeout = ComposeStateKt.lazyHolder(new ResourceLoader(23));
        errorSerialization = ComposeStateKt.lazyHolder(new ResourceLoader(24));
        errorTooManyRequests = ComposeStateKt.lazyHolder(new ResourceLoader(25));
        searchLabel = ComposeStateKt.lazyHolder(new ResourceLoader(19));
        signInWithGoogleText = ComposeStateKt.lazyHolder(new ResourceLoader(20));
    }
}
