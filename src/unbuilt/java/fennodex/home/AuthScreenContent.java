/*
 * Draws the authentication screen when called with a Composer and a change mask. It turns the
 * flows of the ui state and the view model into Compose State values and builds three callbacks
 * that are kept across recompositions. It then passes all of these, with the caller's click
 * handlers, to AuthenticationScreen. The constructor only stores its arguments, and every invoke
 * reads them again. The collect calls and the replace groups run in a fixed order on every pass,
 * because the composer matches remembered slots by position.
 */
package fennodex.home;

import actions.ActionLambda;
import app.auth.LoginViewModel;
import callbacks.ComposeFunction2;
import callbacks.ValueCallback;
import callbacks.VoidCallback;
import core.Unit;
import flows.ComposeStateKt;
import handlers.ActionHandler;
import refs.FunctionReference;
import runtime.ComposeStates;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.EmptyMarker;
import runtime.State;
import screens.AuthenticationScreenKt;
import wrappers.ActionWrapper;

/**
 * Used as the composable body: invoke takes the Composer first and an Integer change mask second.
 */
public final class AuthScreenContent implements ComposeFunction2 {
    /**
     * Supplies most of the flows collected in invoke and is a key for two remembered callbacks.
     */
    public final AuthUiState uiState;
    /**
     * Supplies the loading, validity, countdown and field-state flows, and is the bound receiver
     * of the remembered onAction reference.
     */
    public final LoginViewModel viewModel;
    public final VoidCallback onBackClick;
    public final VoidCallback onHelpClick;
    public final VoidCallback onDismiss;
    /**
     * Handed to AuthenticationScreen unchanged and never remembered or wrapped.
     */
    public final ValueCallback onEvent;
    /**
     * Not passed directly; it is wrapped with the ui state inside a remembered ActionWrapper.
     */
    public final VoidCallback onSuccess;

    public AuthScreenContent(AuthUiState uiState, LoginViewModel viewModel, VoidCallback onBackClick, VoidCallback onHelpClick, VoidCallback onDismiss, ValueCallback onEvent, VoidCallback onSuccess) {
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.onBackClick = onBackClick;
        this.onHelpClick = onHelpClick;
        this.onDismiss = onDismiss;
        this.onEvent = onEvent;
        this.onSuccess = onSuccess;
    }

    @Override // callbacks.ComposeFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low two bits of the mask decide skipping: 6 & 3 = 2 means the inputs are unchanged,
        // so a skipping composer keeps its earlier output, while 7 & 3 = 3 forces the full body to
        // run.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AuthUiState uiState = this.uiState;
            // Each collect call returns a State that makes this body recompose when its flow
            // emits, so the sixteen States stay current.
            State gstinState = ComposeStateKt.collectState(uiState.gstinFlow, composer);
            State phoneNumberState = ComposeStateKt.collectState(uiState.phoneNumberFlow, composer);
            State otpState = ComposeStateKt.collectState(uiState.otpFlow, composer);
            LoginViewModel viewModel = this.viewModel;
            State loadingState = ComposeStateKt.collectState(viewModel.loadingFlow, composer);
            State timerState = ComposeStateKt.collectState(uiState.timerFlow, composer);
            State resendEnabledState = ComposeStateKt.collectState(uiState.resendEnabledFlow, composer);
            State errorMessageState = ComposeStateKt.collectState(uiState.errorMessageFlow, composer);
            Boolean initialProgress = Boolean.FALSE;
            // Unlike the others, the progress flow is collected with an explicit starting value,
            // so its State reads FALSE until the flow emits.
            State progressState = ComposeStates.collectAsState(uiState.progressFlow, initialProgress, null, composer, 48, 2);
            State consentState = ComposeStateKt.collectState(uiState.consentFlow, composer);
            State otpSentState = ComposeStateKt.collectState(uiState.otpSentFlow, composer);
            State phoneValidState = ComposeStateKt.collectState(viewModel.phoneValidFlow, composer);
            State otpValidState = ComposeStateKt.collectState(viewModel.otpValidFlow, composer);
            State submitEnabledState = ComposeStateKt.collectState(uiState.submitEnabledFlow, composer);
            State resendCountdownState = ComposeStateKt.collectState(viewModel.resendCountdownFlow, composer);
            State phoneFieldState = ComposeStateKt.collectState(viewModel.phoneStateFlow, composer);
            State otpFieldState = ComposeStateKt.collectState(viewModel.otpStateFlow, composer);
            // Each constant-keyed replace group wraps one remembered callback and is closed by
            // end(false) before the next group opens.
            composer.startReplaceGroup(-1283037229);
            LoginViewModel referenceTarget = this.viewModel;
            boolean targetChanged = composer.changedInstance(referenceTarget);
            Object onActionValue = composer.rememberedValue();
            EmptyMarker empty = ComposerKt.EMPTY;
            // On the first composition rememberedValue returns the EMPTY marker. The reference is
            // then built once and rebuilt only when a different view model instance arrives.
            if (targetChanged || onActionValue == empty) {
                // A one-argument reference bound to this view model's onAction, so screen actions
                // reach the view model directly.
                onActionValue = new FunctionReference(1, referenceTarget, LoginViewModel.class, "onAction",
                        "onAction(Lcom/vyapar/fennodex/authentication/AuthenticationAction;)V", 0, 9);
                composer.updateRememberedValue(onActionValue);
            }
            ActionHandler onActionHandler = (ActionHandler) onActionValue;
            composer.end(false);
            composer.startReplaceGroup(-1283045078);
            // The bitwise OR runs both instance checks on every pass, so the composer's reads stay
            // in the same order whether or not the first check reports a change.
            boolean lambdaChanged = composer.changedInstance(viewModel) | composer.changedInstance(uiState);
            Object actionLambdaValue = composer.rememberedValue();
            if (lambdaChanged || actionLambdaValue == empty) {
                // Captures both the view model and the ui state under selector 4, and is rebuilt
                // when either instance changes.
                actionLambdaValue = new ActionLambda(4, viewModel, uiState);
                composer.updateRememberedValue(actionLambdaValue);
            }
            ValueCallback actionCallback = (ValueCallback) actionLambdaValue;
            composer.end(false);
            // The same remembered reference is passed on as a ValueCallback, separate from the
            // ActionLambda callback.
            ValueCallback onActionCallback = (ValueCallback) onActionHandler;
            composer.startReplaceGroup(-1283028478);
            boolean stateChanged = composer.changedInstance(uiState);
            VoidCallback onSuccess = this.onSuccess;
            // The wrapper is rebuilt when the ui state instance or the onSuccess callback changes,
            // so the screen never calls a stale success handler.
            boolean wrapperChanged = stateChanged | composer.changed(onSuccess);
            Object wrapperValue = composer.rememberedValue();
            if (wrapperChanged || wrapperValue == empty) {
                wrapperValue = new ActionWrapper(4, uiState, onSuccess);
                composer.updateRememberedValue(wrapperValue);
            }
            VoidCallback successCallback = (VoidCallback) wrapperValue;
            composer.end(false);
            // The states are passed in collection order, followed by the caller's back, help and
            // dismiss handlers, then the three remembered callbacks around the raw onEvent.
            AuthenticationScreenKt.AuthenticationScreen(gstinState, phoneNumberState, otpState, loadingState, timerState, resendEnabledState, errorMessageState, progressState, consentState, otpSentState, phoneValidState, otpValidState, submitEnabledState, resendCountdownState, phoneFieldState, otpFieldState, onBackClick, onHelpClick, onDismiss, actionCallback,
                    onActionCallback, onEvent, successCallback, composer, 0, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
