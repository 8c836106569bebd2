/*
 * Zero-argument callback that sends one singleton event, chosen by kind, to a stored value
 * callback and then returns Unit. Several kinds share an event: 0 ClearInputEvent, 1
 * NavigateBackEvent, 2 and 3 RetryEvent, 4 and 5 ShareEvent, 6 and 7 DismissEvent, 8
 * ResendOtpEvent, 9 OpenFaqEvent, 10 SearchEvent. Any other value, negative ones included, sends
 * OpenPromotionEvent. ConditionalContent creates kinds 0 and 10.
 */
package app.auth;

import core.Unit;

import functions.ValueCallback;
import functions.VoidCallback;

import gst.DismissEvent;
import gst.NavigateBackEvent;
import gst.OpenFaqEvent;
import gst.OpenPromotionEvent;
import gst.RetryEvent;
import gst.SearchEvent;
import gst.ShareEvent;

public final class EventDispatcher implements VoidCallback {
    /**
     * kind is fixed at construction, so one dispatcher always sends the same event; callers choose
     * it when they create and remember the instance.
     */
    public final int kind;

    /**
     * Receives the event synchronously inside invoke, with nothing done before or after the call.
     */
    public final ValueCallback callback;

    public EventDispatcher(int kind, ValueCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4: {
                ShareEvent event = ShareEvent.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 5: {
                ShareEvent event = ShareEvent.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 0: {
                ClearInputEvent event = ClearInputEvent.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 6: {
                DismissEvent event = DismissEvent.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 7: {
                DismissEvent event = DismissEvent.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 1: {
                NavigateBackEvent event = NavigateBackEvent.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            // Sends the shared ResendOtpEvent.INSTANCE, which equals any other ResendOtpEvent.
            case 8: {
                ResendOtpEvent event = ResendOtpEvent.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 2: {
                RetryEvent event = RetryEvent.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 3: {
                RetryEvent event = RetryEvent.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 9: {
                OpenFaqEvent event = OpenFaqEvent.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 10: {
                SearchEvent event = SearchEvent.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            // Reached for 11, 12 or any value outside 0 to 10, such as -1.
            default: {
                OpenPromotionEvent event = OpenPromotionEvent.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
        }
    }
}
