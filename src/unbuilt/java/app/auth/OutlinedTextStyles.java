/*
 * Holds five shared ComposeFunction3 wrappers, each with a fixed key and a content from
 * ComposableContent or ComposableSlot; hintStyle is the content ConditionalContent passes to its
 * clear Button.
 */
package app.auth;

import composable.ComposeFunction3;

public abstract class OutlinedTextStyles {
    public static final ComposeFunction3 titleStyle = new ComposeFunction3(-795062103, ComposableContent.title, false);
    public static final ComposeFunction3 subtitleStyle = new ComposeFunction3(1364718318, ComposableContent.subtitle, false);
    public static final ComposeFunction3 labelStyle = new ComposeFunction3(-1914028851, ComposableContent.label, false);
    public static final ComposeFunction3 hintStyle = new ComposeFunction3(-667031275, ComposableContent.hint, false);
    public static final ComposeFunction3 errorStyle = new ComposeFunction3(920331277, ComposableSlot.error, false);
}
