/*
 * Click handler that closes input before it reports an action. It hides the keyboard when one is
 * given, clears focus through the focus controller, then passes a single action object to
 * onAction. Mode 0 sends ClearAction and any other mode sends SubmitAction.
 */
package app.auth;

import core.Unit;

import focus.FocusController;

import functions.ValueCallback;
import functions.VoidCallback;

import input.DefaultKeyboardController;
import input.KeyboardController;

public final class ActionHandler implements VoidCallback {
    public final int mode;

    public final KeyboardController keyboardController;

    public final FocusController focusController;

    public final ValueCallback onAction;

    public ActionHandler(KeyboardController keyboardController, FocusController focusController, ValueCallback onAction, int mode) {
        this.mode = mode;
        this.keyboardController = keyboardController;
        this.focusController = focusController;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                KeyboardController controller = this.keyboardController;
                // A null keyboard controller is allowed and only skips hiding; a non-null one must
                // be a DefaultKeyboardController, since it is cast before hide is called.
                if (controller != null) {
                    ((DefaultKeyboardController) controller).hide();
                }
                FocusController.clearFocus(this.focusController);
                ClearAction action = ClearAction.INSTANCE;
                // The action is sent last, so the listener sees the field already unfocused.
                this.onAction.invoke(action);
                return Unit.INSTANCE;
            }
            default: {
                KeyboardController controller = this.keyboardController;
                if (controller != null) {
                    ((DefaultKeyboardController) controller).hide();
                }
                FocusController.clearFocus(this.focusController);
                SubmitAction action = SubmitAction.INSTANCE;
                this.onAction.invoke(action);
                return Unit.INSTANCE;
            }
        }
    }
}
