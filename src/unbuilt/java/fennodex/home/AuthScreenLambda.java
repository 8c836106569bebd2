/*
 * Gives four composable bodies in one class, chosen by an int variant, that share a single
 * callback. Variants 0 and 1 draw an IconButton whose click handler is remembered and rebuilt only
 * when the callback changes. Variant 2 draws a Button that calls the callback directly. Any other
 * variant draws a Scaffold whose navigation icon is a variant-2 instance built with the same
 * callback. So the default body depends on variant 2, and the callback flows from the outer
 * Scaffold down to the button. Each body checks the change mask first and skips its group when
 * nothing changed.
 */
package fennodex.home;

import callbacks.ComposeFunction2;
import callbacks.VoidCallback;
import composables.ComposableLambdaKt;
import composables.ComposeFunction3;
import core.Unit;
import graphics.ColorKt;
import graphics.GraphicsDefaults;
import material.ButtonKt;
import material.IconButtonKt;
import material.ScaffoldKt;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.EmptyMarker;
import singletons.AuthScreenSingletons;

/**
 * Called like a composable: the first argument is the Composer and the second is an Integer change
 * mask.
 */
public final class AuthScreenLambda implements ComposeFunction2 {
    /**
     * Fixed at construction. 0 and 1 select the two icon buttons, 2 selects the plain button, and
     * every other value, such as 3 or -1, selects the Scaffold.
     */
    public final int variant;
    /**
     * The single click target shared by all variants. Variants 0 and 1 wrap it, and the others
     * pass it on.
     */
    public final VoidCallback callback;

    public AuthScreenLambda(int variant, VoidCallback callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override // callbacks.ComposeFunction2
    public final Object invoke(Object obj, Object obj2) {
        // Read once before the switch because variants 0 and 1 compare the remembered slot against
        // it to detect a first composition.
        EmptyMarker empty = ComposerKt.EMPTY;
        VoidCallback callback = this.callback;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // With a mask of 2 or 6 (x & 3 == 2) and a skipping composer, the group is
                    // skipped and the earlier icon button stays in place.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The constant key ties this remembered click wrapper to its slot, and
                        // end(false) closes the group before the button is emitted.
                        composer.startReplaceGroup(1446170376);
                        boolean callbackChanged = composer.changed(callback);
                        Object clickValue = composer.rememberedValue();
                        // The wrapper is built on the first pass, when the slot holds EMPTY, and
                        // again only when a different callback arrives. An unchanged callback
                        // reuses the same click handler across recompositions.
                        if (callbackChanged || clickValue == empty) {
                            // Selector 3 wraps the shared callback for the primary icon button.
                            clickValue = new CallbackLambda(3, callback);
                            composer.updateRememberedValue(clickValue);
                        }
                        VoidCallback onClick = (VoidCallback) clickValue;
                        composer.end(false);
                        // Emits the icon button with the remembered handler and the primary
                        // content, leaving the other parameters to the defaults chosen by the
                        // trailing masks.
                        IconButtonKt.IconButton(onClick, null, false, null, null, null, null, null, null, AuthButtonContents.primaryContent, composer, 805306368, 510);
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    // Same skip test as variant 0, written with the operands swapped.
                    if ((3 & ((Number) obj2).intValue()) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(-441089709);
                        boolean callbackChanged = composer.changed(callback);
                        Object clickValue = composer.rememberedValue();
                        if (callbackChanged || clickValue == empty) {
                            // Selector 4 wraps the callback here, keeping this wrapper separate
                            // from variant 0's.
                            clickValue = new CallbackLambda(4, callback);
                            composer.updateRememberedValue(clickValue);
                        }
                        VoidCallback onClick = (VoidCallback) clickValue;
                        composer.end(false);
                        // Differs from variant 0 only in its group key, its wrapper selector and
                        // the secondary content.
                        IconButtonKt.IconButton(onClick, null, false, null, null, null, null, null, null, AuthButtonContents.secondaryContent, composer, 805306368, 510);
                    }
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ComposeFunction3 iconContent = AuthScreenSingletons.backIconContent;
                        // Passes the raw callback without remembering a wrapper, so each click
                        // calls exactly the object this instance was built with.
                        ButtonKt.Button(this.callback, null, false, null, iconContent, composer, 24576, 14);
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ComposeFunction3 titleContent = AuthScreenSingletons.titleContent;
                        // Builds the navigation icon from variant 2 with the same callback, so
                        // tapping the Scaffold's navigation button runs this instance's callback.
                        ComposeFunction3 navigationIcon = ComposableLambdaKt.rememberLambda(-1527692388, new AuthScreenLambda(2, callback), composer);
                        // Inlined color scheme construction; only the container and content colors are used.
                        ColorKt.Color(4294960616L);
                        long containerColor = ColorKt.Color(4294572540L);
                        ColorKt.Color(4292731623L);
                        ColorKt.Color(4293728827L);
                        ColorKt.Color(4294967295L);
                        ColorKt.Color(4294178040L);
                        ColorKt.Color(4278220264L);
                        ColorKt.Color(4294967295L);
                        ColorKt.Color(4294967295L);
                        ColorKt.Color(4282335573L);
                        ColorKt.Color(4293194495L);
                        ColorKt.Color(4294967295L);
                        ColorKt.Color(4287731879L);
                        ColorKt.Color(4287731879L);
                        ColorKt.Color(4294960616L);
                        ColorKt.Color(4293194495L);
                        ColorKt.Color(4294178040L);
                        ColorKt.Color(4282335573L);
                        ColorKt.Color(4285625486L);
                        ColorKt.Color(4285625486L);
                        ColorKt.Color(4288388792L);
                        ColorKt.Color(4291546334L);
                        ColorKt.Color(4278762876L);
                        ColorKt.Color(4291818727L);
                        int mode = GraphicsDefaults.defaultMode;
                        ColorKt.Color(4294203762L);
                        ColorKt.Color(4294960616L);
                        ColorKt.Color(4294937088L);
                        ColorKt.Color(4293848820L);
                        ColorKt.Color(4288388792L);
                        ColorKt.Color(4292664555L);
                        ColorKt.Color(4287414772L);
                        ColorKt.Color(4285625486L);
                        ColorKt.Color(4287414772L);
                        ColorKt.Color(4293125103L);
                        ColorKt.Color(4278220264L);
                        ColorKt.Color(4285625486L);
                        ColorKt.Color(4287414772L);
                        ColorKt.Color(4291546334L);
                        ColorKt.Color(4293454056L);
                        ColorKt.Color(4291546334L);
                        ColorKt.Color(4294967295L);
                        ColorKt.Color(4291546334L);
                        ColorKt.Color(4291546334L);
                        ColorKt.Color(4288388792L);
                        ColorKt.Color(4294178040L);
                        ColorKt.Color(4294572537L);
                        ColorKt.Color(4294418207L);
                        ColorKt.Color(4294963676L);
                        ColorKt.Color(4294960616L);
                        ColorKt.Color(4294503388L);
                        ColorKt.Color(4294634431L);
                        ColorKt.Color(4294111986L);
                        ColorKt.Color(4294960616L);
                        ColorKt.Color(4294572540L);
                        ColorKt.Color(4292731623L);
                        ColorKt.Color(4293728827L);
                        ColorKt.Color(4294967295L);
                        ColorKt.Color(4294178040L);
                        ColorKt.Color(4278220264L);
                        ColorKt.Color(4294967295L);
                        ColorKt.Color(4294967295L);
                        ColorKt.Color(4282335573L);
                        ColorKt.Color(4293194495L);
                        ColorKt.Color(4294967295L);
                        ColorKt.Color(4287731879L);
                        ColorKt.Color(4287731879L);
                        ColorKt.Color(4294960616L);
                        ColorKt.Color(4293194495L);
                        ColorKt.Color(4294178040L);
                        long contentColor = ColorKt.Color(4282335573L);
                        ColorKt.Color(4285625486L);
                        ColorKt.Color(4285625486L);
                        ColorKt.Color(4288388792L);
                        ColorKt.Color(4291546334L);
                        ColorKt.Color(4278762876L);
                        ColorKt.Color(4291818727L);
                        ColorKt.Color(4294203762L);
                        ColorKt.Color(4294960616L);
                        ColorKt.Color(4294937088L);
                        ColorKt.Color(4293848820L);
                        ColorKt.Color(4288388792L);
                        ColorKt.Color(4292664555L);
                        ColorKt.Color(4287414772L);
                        ColorKt.Color(4285625486L);
                        ColorKt.Color(4287414772L);
                        ColorKt.Color(4293125103L);
                        ColorKt.Color(4278220264L);
                        ColorKt.Color(4285625486L);
                        ColorKt.Color(4287414772L);
                        ColorKt.Color(4291546334L);
                        ColorKt.Color(4293454056L);
                        ColorKt.Color(4291546334L);
                        ColorKt.Color(4294967295L);
                        ColorKt.Color(4291546334L);
                        ColorKt.Color(4291546334L);
                        ColorKt.Color(4288388792L);
                        ColorKt.Color(4294178040L);
                        ColorKt.Color(4294572537L);
                        ColorKt.Color(4294418207L);
                        ColorKt.Color(4294963676L);
                        ColorKt.Color(4294960616L);
                        ColorKt.Color(4294503388L);
                        ColorKt.Color(4294634431L);
                        ColorKt.Color(4294111986L);
                        // Hands the Scaffold the title content, the variant-2 navigation icon and
                        // the two chosen colors. The sequence of Color calls above must stay in
                        // place so that containerColor and contentColor keep their values.
                        ScaffoldKt.Scaffold(titleContent, null, navigationIcon, null, containerColor, contentColor, 1, composer, 1573254);
                    }
                    return unit;
                }
        }
    }
}
