/*
 * Builds Compose content for three screens from a single ComposeFunction2, and the kind passed at
 * construction picks the screen. Kind 0 wires MainActivity methods into DrawerScreen. Kind 1 wires
 * MenuActivity.onBackPressed into MenuScreen. Any other kind wraps a held content function with
 * two provided values. In the first two kinds, each callback is kept across calls in the
 * composer's cache, so a new one is built only when the check on the held activity reports true or
 * nothing has been stored yet.
 */
package app.speech;

import callables.FunctionReference;

import selection.SelectionColors;
import selection.SelectionColorsKt;

import content.ContentAlphaKt;

import runtime.ComposeStates;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.EmptyMarker;
import runtime.ProvidedValue;

import app.auth.LoginViewModel;

import core.Unit;

import fennodex.home.AuthUiState;

import graphics.ColorKt;
import graphics.Color;

import com.vyapar.fennodex.MainActivity;
import com.vyapar.fennodex.MenuActivity;

import reflection.ActionHandler;

import functions.ComposeFunction2;
import functions.ValueCallback;
import functions.VoidCallback;

import menu.MenuScreenKt;

import app.ui.StringResolverKt;

/**
 * One class serves all three screens: the int kind chooses the branch, and dispatchResult holds
 * whatever that branch needs, so a maintainer adding a screen adds a case rather than a class.
 */
public final class ScreenContent implements ComposeFunction2 {
    /**
     * 0 selects the drawer screen, 1 the menu screen, and every other value the theme-wrapping
     * default branch.
     */
    public final int kind;

    /**
     * Its required runtime type depends on kind: MainActivity for 0, MenuActivity for 1, and
     * ComposeFunction2 otherwise. A mismatch fails with ClassCastException only when invoke runs,
     * not here.
     */
    public final Object dispatchResult;

    public ScreenContent(Object obj, int kind) {
        this.kind = kind;
        this.dispatchResult = obj;
    }

    /**
     * obj is cast to Composer and obj2 to Number in every branch, so callers must pass exactly
     * those types. The result is always Unit.
     */
    public final Object invoke(Object obj, Object obj2) {
        EmptyMarker empty = ComposerKt.a;
        Unit unit = Unit.a;
        Object invoke = this.dispatchResult;
        switch (this.kind) {
            case 0:
                // Rendering is skipped only when the low two bits of obj2 equal 2 and C() returns
                // true; then only S() runs. For example, obj2 = 6 gives 6 & 3 = 2 and may skip,
                // while obj2 = 3 gives 3 and always renders.
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) obj).C()) {
                    ((Composer) obj).S();
                } else {
                    Composer composer = (Composer) obj;
                    // Each of the cached blocks below follows the same pattern: call X with a
                    // fixed key, test the held activity with i, read the stored value with M, and
                    // store a new handler via h0 only if the test is true or the stored value is
                    // the empty marker; the block then closes with p(false).
                    composer.X(-976589335);
                    boolean i = composer.i(invoke);
                    Object remembered = composer.M();
                    if (i || remembered == empty) {
                        MainActivityActions mainActivityActions = new MainActivityActions(0, (MainActivity) invoke, MainActivity.class, "launchMenuScreen", "launchMenuScreen()V", 0, 0);
                        composer.h0(mainActivityActions);
                        remembered = mainActivityActions;
                    }
                    ActionHandler actionHandler = (ActionHandler) remembered;
                    composer.p(false);
                    composer.X(-976587311);
                    boolean i2 = composer.i(invoke);
                    Object remembered2 = composer.M();
                    if (i2 || remembered2 == empty) {
                        MainActivityActions mainActivityActions2 = new MainActivityActions(0, (MainActivity) invoke, MainActivity.class, "onTermsAndConditionClick", "onTermsAndConditionClick()V", 0, 1);
                        composer.h0(mainActivityActions2);
                        remembered2 = mainActivityActions2;
                    }
                    ActionHandler actionHandler2 = (ActionHandler) remembered2;
                    composer.p(false);
                    composer.X(-976585240);
                    boolean i3 = composer.i(invoke);
                    Object remembered3 = composer.M();
                    if (i3 || remembered3 == empty) {
                        MainActivityActions mainActivityActions3 = new MainActivityActions(0, (MainActivity) invoke, MainActivity.class, "loginUsingGmail", "loginUsingGmail()V", 0, 2);
                        composer.h0(mainActivityActions3);
                        remembered3 = mainActivityActions3;
                    }
                    ActionHandler actionHandler3 = (ActionHandler) remembered3;
                    composer.p(false);
                    // Both view-model values are read on every render rather than cached, so the
                    // drawer always receives the state current at this pass.
                    AuthUiState authUiState = (AuthUiState) ((MainActivity) invoke).viewModel.getValue();
                    LoginViewModel loginViewModel = (LoginViewModel) ((MainActivity) invoke).loginViewModel.getValue();
                    composer.X(-976579909);
                    boolean i4 = composer.i(invoke);
                    Object remembered4 = composer.M();
                    if (i4 || remembered4 == empty) {
                        // Unlike the other handlers, this one targets a method that takes a
                        // boolean (signature (Z)V) and is built as a FunctionReference with 1 as
                        // its first argument. It is later passed as a ValueCallback rather than a
                        // VoidCallback.
                        FunctionReference functionReference = new FunctionReference(1, (MainActivity) invoke, MainActivity.class, "checkAudioPermissionAndStartEngine", "checkAudioPermissionAndStartEngine(Z)V", 0, 8);
                        composer.h0(functionReference);
                        remembered4 = functionReference;
                    }
                    ActionHandler actionHandler4 = (ActionHandler) remembered4;
                    composer.p(false);
                    composer.X(-976577749);
                    boolean i5 = composer.i(invoke);
                    Object remembered5 = composer.M();
                    if (i5 || remembered5 == empty) {
                        MainActivityActions mainActivityActions4 = new MainActivityActions(0, (MainActivity) invoke, MainActivity.class, "openAppOrPlayStore", "openAppOrPlayStore()V", 0, 3);
                        composer.h0(mainActivityActions4);
                        remembered5 = mainActivityActions4;
                    }
                    composer.p(false);
                    // The argument order here differs from the build order. The menu launcher
                    // comes first, then the audio-permission callback, then the terms, Gmail and
                    // app-opening handlers. Swapping positions would silently attach the wrong
                    // action, because four of the five share the VoidCallback type.
                    StringResolverKt.DrawerScreen((VoidCallback) actionHandler, (ValueCallback) actionHandler4, (VoidCallback) actionHandler2, (VoidCallback) actionHandler3, (VoidCallback) ((ActionHandler) remembered5), authUiState, loginViewModel, (Composer) obj, 0);
                }
                return unit;
            case 1:
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) obj).C()) {
                    ((Composer) obj).S();
                } else {
                    Composer composer2 = (Composer) obj;
                    composer2.X(-388947488);
                    // This branch tests the held activity with g rather than the i used in kind 0,
                    // but follows the same caching pattern for its single back-press handler.
                    boolean g = composer2.g(invoke);
                    Object remembered6 = composer2.M();
                    if (g || remembered6 == empty) {
                        MainActivityActions mainActivityActions5 = new MainActivityActions(0, (MenuActivity) invoke, MenuActivity.class, "onBackPressed", "onBackPressed()V", 0, 4);
                        composer2.h0(mainActivityActions5);
                        remembered6 = mainActivityActions5;
                    }
                    composer2.p(false);
                    // MenuScreen receives null as its second argument and 0 as its last.
                    MenuScreenKt.MenuScreen((VoidCallback) ((ActionHandler) remembered6), null, (Composer) obj, 0);
                }
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                // This is the same skip test as in the other kinds, inverted: content is built
                // unless the low bits equal 2 and C() is true, in which case only S() runs.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.C()) {
                    ProvidedValue[] providedValues = new ProvidedValue[2];
                    // Palette colors; only the accent color feeds the selection colors
                    ColorKt.d(4294960616L);
                    ColorKt.d(4294572540L);
                    ColorKt.d(4292731623L);
                    ColorKt.d(4293728827L);
                    ColorKt.d(4294967295L);
                    ColorKt.d(4294178040L);
                    // Only this result and the one kept at backgroundBaseColor are used later;
                    // every other call in the run passes its value nowhere.
                    long handleColor = ColorKt.d(4278220264L);
                    ColorKt.d(4294967295L);
                    ColorKt.d(4294967295L);
                    ColorKt.d(4282335573L);
                    ColorKt.d(4293194495L);
                    ColorKt.d(4294967295L);
                    ColorKt.d(4287731879L);
                    ColorKt.d(4287731879L);
                    ColorKt.d(4294960616L);
                    ColorKt.d(4293194495L);
                    ColorKt.d(4294178040L);
                    ColorKt.d(4282335573L);
                    ColorKt.d(4285625486L);
                    ColorKt.d(4285625486L);
                    ColorKt.d(4288388792L);
                    ColorKt.d(4291546334L);
                    ColorKt.d(4278762876L);
                    ColorKt.d(4291818727L);
                    int colorConstant = Color.h;
                    ColorKt.d(4294203762L);
                    ColorKt.d(4294960616L);
                    ColorKt.d(4294937088L);
                    ColorKt.d(4293848820L);
                    ColorKt.d(4288388792L);
                    ColorKt.d(4292664555L);
                    ColorKt.d(4287414772L);
                    ColorKt.d(4285625486L);
                    ColorKt.d(4287414772L);
                    ColorKt.d(4293125103L);
                    ColorKt.d(4278220264L);
                    ColorKt.d(4285625486L);
                    ColorKt.d(4287414772L);
                    ColorKt.d(4291546334L);
                    ColorKt.d(4293454056L);
                    ColorKt.d(4291546334L);
                    ColorKt.d(4294967295L);
                    ColorKt.d(4291546334L);
                    ColorKt.d(4291546334L);
                    ColorKt.d(4288388792L);
                    ColorKt.d(4294178040L);
                    ColorKt.d(4294572537L);
                    ColorKt.d(4294418207L);
                    ColorKt.d(4294963676L);
                    ColorKt.d(4294960616L);
                    ColorKt.d(4294503388L);
                    ColorKt.d(4294634431L);
                    ColorKt.d(4294111986L);
                    ColorKt.d(4294960616L);
                    ColorKt.d(4294572540L);
                    ColorKt.d(4292731623L);
                    ColorKt.d(4293728827L);
                    ColorKt.d(4294967295L);
                    ColorKt.d(4294178040L);
                    // The argument here is the same literal as the one for handleColor, so both
                    // selection colors start from one base value.
                    long backgroundBaseColor = ColorKt.d(4278220264L);
                    ColorKt.d(4294967295L);
                    ColorKt.d(4294967295L);
                    ColorKt.d(4282335573L);
                    ColorKt.d(4293194495L);
                    ColorKt.d(4294967295L);
                    ColorKt.d(4287731879L);
                    ColorKt.d(4287731879L);
                    ColorKt.d(4294960616L);
                    ColorKt.d(4293194495L);
                    ColorKt.d(4294178040L);
                    ColorKt.d(4282335573L);
                    ColorKt.d(4285625486L);
                    ColorKt.d(4285625486L);
                    ColorKt.d(4288388792L);
                    ColorKt.d(4291546334L);
                    ColorKt.d(4278762876L);
                    ColorKt.d(4291818727L);
                    ColorKt.d(4294203762L);
                    ColorKt.d(4294960616L);
                    ColorKt.d(4294937088L);
                    ColorKt.d(4293848820L);
                    ColorKt.d(4288388792L);
                    ColorKt.d(4292664555L);
                    ColorKt.d(4287414772L);
                    ColorKt.d(4285625486L);
                    ColorKt.d(4287414772L);
                    ColorKt.d(4293125103L);
                    ColorKt.d(4278220264L);
                    ColorKt.d(4285625486L);
                    ColorKt.d(4287414772L);
                    ColorKt.d(4291546334L);
                    ColorKt.d(4293454056L);
                    ColorKt.d(4291546334L);
                    ColorKt.d(4294967295L);
                    ColorKt.d(4291546334L);
                    ColorKt.d(4291546334L);
                    ColorKt.d(4288388792L);
                    ColorKt.d(4294178040L);
                    ColorKt.d(4294572537L);
                    ColorKt.d(4294418207L);
                    ColorKt.d(4294963676L);
                    ColorKt.d(4294960616L);
                    ColorKt.d(4294503388L);
                    ColorKt.d(4294634431L);
                    ColorKt.d(4294111986L);
                    // The second selection color is derived from that base value with the factor
                    // 0.4f, while handleColor is used unchanged.
                    long backgroundColor = Color.b(backgroundBaseColor, 0.4f);
                    SelectionColors selectionColors = new SelectionColors(handleColor, backgroundColor);
                    // Two values are provided to the wrapped content: 1.0f paired with
                    // ContentAlphaKt.a, and the selection colors built above paired with
                    // SelectionColorsKt.a.
                    providedValues[0] = ContentAlphaKt.a.a(Float.valueOf(1.0f));
                    providedValues[1] = SelectionColorsKt.a.a(selectionColors);
                    // Here dispatchResult must be a ComposeFunction2; it is handed to
                    // ComposeStates.b together with the two provided values and the flag 8.
                    ComposeStates.b(providedValues, (ComposeFunction2) invoke, composer3, 8);
                } else {
                    composer3.S();
                }
                return unit;
        }
    }
}
