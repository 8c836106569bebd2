/*
 * Holds thirteen shared Q.e_2 instances built once in the static initializer. Each wraps one of
 * the SearchScreenContent or ButtonContent singletons and is built with its own integer key and
 * false. The field names do not say what each entry renders, so go by the content object passed
 * in. The initializer reads static fields of SearchScreenContent and ButtonContent, so first
 * access to this class also initializes those two classes.
 */
package fennodex.home;

public abstract class SearchIcons {
    public static final Q.e_2 menuIcon;
    public static final Q.e_2 errorIcon;
    public static final Q.e_2 retryIcon;
    public static final Q.e_2 searchIcon;
    public static final Q.e_2 gstinIcon;
    public static final Q.e_2 closeIcon;
    public static final Q.e_2 clearIcon;
    public static final Q.e_2 backIcon;
    public static final Q.e_2 offlineIcon;
    public static final Q.e_2 notFoundIcon;
    public static final Q.e_2 infoIcon;
    public static final Q.e_2 helpIcon;
    public static final Q.e_2 settingsIcon;

    static {
        SearchScreenContent searchScreenContent = SearchScreenContent.menuIcon;
        menuIcon = new Q.e_2(-1024543940, searchScreenContent, false);
        SearchScreenContent searchScreenContent2 = SearchScreenContent.enterGstinText;
        // errorIcon wraps the swapMenu 4 content that renders the Enter GSTIN to search prompt.
        // retryIcon wraps the resource search icon, and settingsIcon further down wraps the tinted
        // search icon.
        errorIcon = new Q.e_2(11123484, searchScreenContent2, false);
        SearchScreenContent searchScreenContent3 = SearchScreenContent.searchIconResource;
        retryIcon = new Q.e_2(-1983186787, searchScreenContent3, false);
        ButtonContent buttonContent = ButtonContent.SEARCH_TEXT_BUTTON;
        searchIcon = new Q.e_2(1097832797, buttonContent, false);
        ButtonContent buttonContent2 = ButtonContent.SEARCH_NEW_GSTIN_BUTTON;
        gstinIcon = new Q.e_2(1854476646, buttonContent2, false);
        ButtonContent buttonContent3 = ButtonContent.OKAY_BUTTON;
        closeIcon = new Q.e_2(-931684021, buttonContent3, false);
        SearchScreenContent searchScreenContent4 = SearchScreenContent.noInternetText;
        // clearIcon carries the No Internet title and backIcon the connectivity message. Further
        // down, notFoundIcon carries Something went wrong! and infoIcon the try-again message.
        clearIcon = new Q.e_2(207057368, searchScreenContent4, false);
        SearchScreenContent searchScreenContent5 = SearchScreenContent.connectivityText;
        backIcon = new Q.e_2(-1731481929, searchScreenContent5, false);
        ButtonContent buttonContent4 = ButtonContent.OKAY_DEFAULT_BUTTON;
        offlineIcon = new Q.e_2(1152843200, buttonContent4, false);
        SearchScreenContent searchScreenContent6 = SearchScreenContent.errorText;
        notFoundIcon = new Q.e_2(-1450161901, searchScreenContent6, false);
        SearchScreenContent searchScreenContent7 = SearchScreenContent.retryText;
        infoIcon = new Q.e_2(-1722598188, searchScreenContent7, false);
        ButtonContent buttonContent5 = ButtonContent.TRY_APP_BUTTON;
        helpIcon = new Q.e_2(-747767379, buttonContent5, false);
        SearchScreenContent searchScreenContent8 = SearchScreenContent.searchIcon;
        settingsIcon = new Q.e_2(-928080272, searchScreenContent8, false);
    }
}
