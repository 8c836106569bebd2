/*
 * Holds three shared ComposeFunction3 wrappers, each pairing a fixed key with a content from
 * ComposableContent or ComposableSlot, created once at class load.
 */
package app.auth;

import composable.ComposeFunction3;

public abstract class DefaultTextStyles {
    public static final ComposeFunction3 headerStyle = new ComposeFunction3(-614717402, ComposableContent.header, false);
    public static final ComposeFunction3 bodyStyle = new ComposeFunction3(635815891, ComposableSlot.body, false);
    public static final ComposeFunction3 captionStyle = new ComposeFunction3(1124213799, ComposableSlot.caption, false);
}
