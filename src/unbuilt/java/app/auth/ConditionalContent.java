/*
 * Composable slot content with two modes, both of which read the Compose changed bits and skip
 * when nothing changed. Mode 0 reads stateHolder as a State of UiTextFieldState and, when its text
 * is non-empty, draws a Button whose click sends ClearInputEvent. Any other mode draws a Field
 * with stateHolder as a callback and an action that sends SearchEvent. Both modes cache their
 * EventDispatcher in the composer, so clicks keep one instance across recompositions.
 */
package app.auth;

import androidx.compose.foundation.layout.b_2;

import core.Unit;

import functions.ComposeFunction2;
import functions.ValueCallback;
import functions.VoidCallback;

import material.ButtonKt;

import modifier.Modifier;
import modifier.ModifierCompanion;

import runtime.Composer;
import runtime.ComposerKt;
import runtime.State;

import ui.StringResolverKt;

public final class ConditionalContent implements ComposeFunction2 {
    public final int mode;
    public final ValueCallback onEvent;
    public final Object stateHolder;

    public ConditionalContent(Object stateHolder, ValueCallback onEvent, int mode) {
        this.mode = mode;
        this.stateHolder = stateHolder;
        this.onEvent = onEvent;
    }

    @Override
    public Object invoke(Object p0, Object p1) {

        switch (mode) {
            case 0:
                Composer it = (Composer) p0;
                // Low two bits equal to 2 while the composer is skipping means the inputs are
                // unchanged, so the body is skipped; for example changed 6 gives 6 & 3 = 2, while
                // 0 or 1 always draw.
                if (!((((Number) p1).intValue() & 3) == 2 && it.skipping())) {
                    // The clear button is shown only while the field holds text
                    if (((UiTextFieldState) ((State) stateHolder).getValue()).text.length() > 0) {
                        it.startReplaceableGroup(-1164544430);
                        ValueCallback callback = onEvent;
                        boolean invalid = it.changed(callback);
                        Object remembered = it.rememberedValue();

                        // A new dispatcher is built only when the callback changed or nothing was
                        // remembered yet; otherwise the cached one is reused.
                        if (invalid || remembered == ComposerKt.empty) {
                            remembered = new EventDispatcher(0, callback);
                            it.updateRememberedValue(remembered);
                        }
                        VoidCallback onClick = (VoidCallback) remembered;
                        it.endReplaceableGroup(false);

                        // hintStyle from OutlinedTextStyles supplies the button's content.
                        ButtonKt.Button(onClick, null, false, null, OutlinedTextStyles.hintStyle, it, 24576, 14);
                    }
                    return Unit.INSTANCE;
                } else {
                    it.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            default: {
                Composer composer = (Composer) p0;
                int changed = ((Number) p1).intValue();

                if ((changed & 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier fieldModifier = b_2.h(ModifierCompanion.INSTANCE, 16, 0.0F, 2);

                    composer.startReplaceableGroup(341944686);
                    ValueCallback callback = onEvent;
                    boolean invalid = composer.changed(callback);
                    Object remembered = composer.rememberedValue();

                    if (invalid || remembered == ComposerKt.empty) {
                        // Kind 10 in EventDispatcher maps to SearchEvent.
                        remembered = new EventDispatcher(10, callback);
                        composer.updateRememberedValue(remembered);
                    }
                    VoidCallback onAction = (VoidCallback) remembered;
                    composer.endReplaceableGroup(false);
                    // In this mode stateHolder must be a VoidCallback, while mode 0 needs a State;
                    // a mismatch fails with a ClassCastException.
                    StringResolverKt.Field(fieldModifier, (VoidCallback) stateHolder, onAction, composer, 6);
                }
                return Unit.INSTANCE;
            }
        }

    }
}
