/*
 * Defines the home screen's actions that carry no data as data objects, so each is a single value
 * that can be compared by equality. Other HomeAction types, such as SearchQueryChange, carry data.
 */
package fennodex.home

/**
 * What the home screen asks FennoDexViewModel.onAction to do.
 */
interface HomeAction {
    data object SearchGstin : HomeAction
    data object ClearSearch : HomeAction
    data object CloseSearch : HomeAction
    data object RetryConnection : HomeAction
    data object DismissNoInternet : HomeAction
    data object RetryUnknownError : HomeAction
    data object DismissUnknownError : HomeAction
    data object DismissLogin : HomeAction
    data object DismissOtp : HomeAction
    data object EditPhoneNumber : HomeAction
    data object DismissResult : HomeAction
    data object DismissGetVyapar : HomeAction
}
