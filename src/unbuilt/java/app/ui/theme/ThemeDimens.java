/*
 * Supplies fixed theme measurements, set once when the class is initialized, and a composable
 * routine that assembles a ColorPalette from values read through the composer. The static block
 * assigns each dimension in a fixed order, and one of them copies an earlier one. createPalette
 * opens a composer group and reads the current LocalColors, LocalContentAlpha and LocalTypography
 * values. It pairs colors built by ColorFunctions.colorOf with alpha-adjusted variants, then
 * closes the group before returning the palette. Each palette is built only from the locals
 * consumed during that call and from literal colors, and nothing from one call is kept for the
 * next.
 */
package app.ui.theme;

import units.TextUnits;

import material.TypographyStyle;
import material.LocalTypography;
import material.LocalContentAlpha;
import material.LocalColors;

import runtime.ProvidableLocal;
import runtime.UiComposer;
import runtime.LocalKey;

import graphics.ColorFunctions;
import graphics.ColorValue;

import layout.PaddingInsets;

import shape.Setup;

/**
 * Only static members are declared, and being abstract the class cannot be created with new, so
 * all access goes through the class name.
 */
public abstract class ThemeDimens {
    /**
     * Holds the long returned by TextUnits.sp(24), so it is a text-unit value, unlike the plain
     * float sizes declared below it.
     */
    public static final long iconSize;
    /**
     * The int literal 48 widens to 48.0f on assignment, as do the integer literals given to
     * cornerRadius.
     */
    public static final float minTouchHeight;
    public static final PaddingInsets contentPadding;
    public static final float borderWidth;
    /**
     * Has no literal of its own: it takes whatever borderWidth holds at the moment it is assigned
     * in the static block.
     */
    public static final float dividerWidth;
    public static final float cornerRadius;

    static {
        // Runs once, first, when ThemeDimens is initialized, before any field below gets a value.
        // If it throws, class initialization fails with ExceptionInInitializerError, and every
        // later use of ThemeDimens then fails with NoClassDefFoundError.
        Setup.create(4);
        // Computed once at class initialization, and because the field is final, nothing done
        // afterwards can change the stored size.
        iconSize = TextUnits.sp(24);
        minTouchHeight = 48;
        // The four insets are passed positionally, so their order is whatever PaddingInsets'
        // constructor defines; swapping two arguments moves the 12, 14, 12 and 10 values to
        // different sides.
        contentPadding = new PaddingInsets(12, 14, 12, 10);
        borderWidth = 1.0f;
        // Reads borderWidth through the class name, which Java allows even before that field is
        // assigned. It gets 1.0f only because the previous statement has already stored that
        // value. If this statement were moved above it, dividerWidth would silently become 0.0f,
        // the float default, with no compile error.
        dividerWidth = ThemeDimens.borderWidth;
        cornerRadius = 8;
    }

    /**
     * Must be called during composition with the caller's composer, because every local is read
     * through $composer.consume, so the returned colors reflect the providers in scope at the call
     * site. There are no branches: each call runs the same sequence of reads, colorOf calls and
     * alpha derivations and returns a new ColorPalette.
     */
    public static ColorPalette createPalette(UiComposer $composer) {
        // The key is passed to startGroup unchanged and pairs with endGroup(false) just before the
        // return. Any early return added between the two would also need its own endGroup, or the
        // composer's groups would no longer be balanced.
        $composer.startGroup(-855522126);
        // Kept in a local so that all six reads of the color local below use this one key.
        LocalKey colorLocal = LocalColors.local;
        // Combines two locals: the color value from LocalColors and the alpha from
        // LocalContentAlpha. The casts throw ClassCastException if a provider supplies another
        // type, and reading the alpha through Number accepts any boxed numeric type. normal
        // becomes the first palette argument and the base of disabledBW.
        long normal = ColorValue.withAlpha(((ColorValue) $composer.consume(colorLocal)).value, ((Number) $composer.consume(LocalContentAlpha.local)).floatValue());
        // Reads the same local again instead of reusing the previous value, so weak holds the
        // color without the LocalContentAlpha value that normal carries.
        long weak = ((ColorValue) $composer.consume(colorLocal)).value;
        // Cached like colorLocal. The typography local is consumed six times, each time just
        // before one of the six 0.38f derivations.
        ProvidableLocal typographyLocal = LocalTypography.local;
        ((TypographyStyle) $composer.consume(typographyLocal)).init();
        // Luminance is taken from weak, the LocalColors value read without the content alpha
        // applied, not from normal.
        ColorFunctions.luminance(weak);
        // disabledBW is normal with 0.38f passed as alpha. All six disabled values in this method
        // are derived with the same literal, so changing the disabled alpha means editing each of
        // those six calls.
        long disabledBW = ColorValue.withAlpha(normal, 0.38f);
        // Fills the fifteenth palette argument; it is ColorValue.unspecified, not a color built by
        // colorOf from a literal.
        long transparent = ColorValue.unspecified;
        // Each full color set is built in place; only a few entries of each are kept.
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4294572540L);
        ColorFunctions.colorOf(4292731623L);
        ColorFunctions.colorOf(4293728827L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4294178040L);
        // blue, secondBlue and thirdBlue are each produced by colorOf from the same literal, so
        // the three palette slots they fill start out equal. Giving those slots different colors
        // means editing the literal at each of the three assignments.
        long blue = ColorFunctions.colorOf(4278220264L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4282335573L);
        ColorFunctions.colorOf(4293194495L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4287731879L);
        ColorFunctions.colorOf(4287731879L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4293194495L);
        ColorFunctions.colorOf(4294178040L);
        ColorFunctions.colorOf(4282335573L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4288388792L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4278762876L);
        ColorFunctions.colorOf(4291818727L);
        ColorFunctions.colorOf(4294203762L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4294937088L);
        ColorFunctions.colorOf(4293848820L);
        ColorFunctions.colorOf(4288388792L);
        ColorFunctions.colorOf(4292664555L);
        ColorFunctions.colorOf(4287414772L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4287414772L);
        ColorFunctions.colorOf(4293125103L);
        ColorFunctions.colorOf(4278220264L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4287414772L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4293454056L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4288388792L);
        ColorFunctions.colorOf(4294178040L);
        ColorFunctions.colorOf(4294572537L);
        ColorFunctions.colorOf(4294418207L);
        ColorFunctions.colorOf(4294963676L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4294503388L);
        ColorFunctions.colorOf(4294634431L);
        ColorFunctions.colorOf(4294111986L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4294572540L);
        ColorFunctions.colorOf(4292731623L);
        ColorFunctions.colorOf(4293728827L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4294178040L);
        ColorFunctions.colorOf(4278220264L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4282335573L);
        ColorFunctions.colorOf(4293194495L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4287731879L);
        ColorFunctions.colorOf(4287731879L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4293194495L);
        ColorFunctions.colorOf(4294178040L);
        ColorFunctions.colorOf(4282335573L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4288388792L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4278762876L);
        ColorFunctions.colorOf(4291818727L);
        // red is the fourth palette argument. secondRed, thirdRed and fourthRed are built from the
        // same literal, so all four red slots hold equal values.
        long red = ColorFunctions.colorOf(4294203762L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4294937088L);
        ColorFunctions.colorOf(4293848820L);
        ColorFunctions.colorOf(4288388792L);
        ColorFunctions.colorOf(4292664555L);
        ColorFunctions.colorOf(4287414772L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4287414772L);
        ColorFunctions.colorOf(4293125103L);
        ColorFunctions.colorOf(4278220264L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4287414772L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4293454056L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4288388792L);
        ColorFunctions.colorOf(4294178040L);
        ColorFunctions.colorOf(4294572537L);
        ColorFunctions.colorOf(4294418207L);
        ColorFunctions.colorOf(4294963676L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4294503388L);
        ColorFunctions.colorOf(4294634431L);
        ColorFunctions.colorOf(4294111986L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4294572540L);
        ColorFunctions.colorOf(4292731623L);
        ColorFunctions.colorOf(4293728827L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4294178040L);
        // secondBlue is the fifth palette argument, placed directly after blue and red.
        long secondBlue = ColorFunctions.colorOf(4278220264L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4282335573L);
        ColorFunctions.colorOf(4293194495L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4287731879L);
        ColorFunctions.colorOf(4287731879L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4293194495L);
        ColorFunctions.colorOf(4294178040L);
        ColorFunctions.colorOf(4282335573L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4288388792L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4278762876L);
        ColorFunctions.colorOf(4291818727L);
        ColorFunctions.colorOf(4294203762L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4294937088L);
        ColorFunctions.colorOf(4293848820L);
        ColorFunctions.colorOf(4288388792L);
        ColorFunctions.colorOf(4292664555L);
        ColorFunctions.colorOf(4287414772L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4287414772L);
        ColorFunctions.colorOf(4293125103L);
        ColorFunctions.colorOf(4278220264L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4287414772L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4293454056L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4288388792L);
        ColorFunctions.colorOf(4294178040L);
        ColorFunctions.colorOf(4294572537L);
        ColorFunctions.colorOf(4294418207L);
        ColorFunctions.colorOf(4294963676L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4294503388L);
        ColorFunctions.colorOf(4294634431L);
        ColorFunctions.colorOf(4294111986L);
        // lightGray comes from a literal that appears nowhere else in this method and fills the
        // sixth argument; its 0.38f variant is derived a few lines below.
        long lightGray = ColorFunctions.colorOf(4290625750L);
        // A fresh read of the color local, used only by the luminance call that follows.
        long weak2 = ((ColorValue) $composer.consume(colorLocal)).value;
        ((TypographyStyle) $composer.consume(typographyLocal)).init();
        ColorFunctions.luminance(weak2);
        // Derived from lightGray rather than from normal, so changing lightGray's literal also
        // changes this eighth argument.
        long lightGrayDisabled = ColorValue.withAlpha(lightGray, 0.38f);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4294572540L);
        ColorFunctions.colorOf(4292731623L);
        ColorFunctions.colorOf(4293728827L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4294178040L);
        ColorFunctions.colorOf(4278220264L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4282335573L);
        ColorFunctions.colorOf(4293194495L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4287731879L);
        ColorFunctions.colorOf(4287731879L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4293194495L);
        ColorFunctions.colorOf(4294178040L);
        ColorFunctions.colorOf(4282335573L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4288388792L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4278762876L);
        ColorFunctions.colorOf(4291818727L);
        // secondRed fills the seventh argument, between lightGray and lightGrayDisabled.
        long secondRed = ColorFunctions.colorOf(4294203762L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4294937088L);
        ColorFunctions.colorOf(4293848820L);
        ColorFunctions.colorOf(4288388792L);
        ColorFunctions.colorOf(4292664555L);
        ColorFunctions.colorOf(4287414772L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4287414772L);
        ColorFunctions.colorOf(4293125103L);
        ColorFunctions.colorOf(4278220264L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4287414772L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4293454056L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4288388792L);
        ColorFunctions.colorOf(4294178040L);
        ColorFunctions.colorOf(4294572537L);
        ColorFunctions.colorOf(4294418207L);
        ColorFunctions.colorOf(4294963676L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4294503388L);
        ColorFunctions.colorOf(4294634431L);
        ColorFunctions.colorOf(4294111986L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4294572540L);
        ColorFunctions.colorOf(4292731623L);
        ColorFunctions.colorOf(4293728827L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4294178040L);
        ColorFunctions.colorOf(4278220264L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4294967295L);
        // darkGray is never passed to the palette directly. Only its 0.54f variant reaches it, and
        // that variant's own 0.38f variant.
        long darkGray = ColorFunctions.colorOf(4282335573L);
        ColorFunctions.colorOf(4293194495L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4287731879L);
        ColorFunctions.colorOf(4287731879L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4293194495L);
        ColorFunctions.colorOf(4294178040L);
        ColorFunctions.colorOf(4282335573L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4288388792L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4278762876L);
        ColorFunctions.colorOf(4291818727L);
        ColorFunctions.colorOf(4294203762L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4294937088L);
        ColorFunctions.colorOf(4293848820L);
        ColorFunctions.colorOf(4288388792L);
        ColorFunctions.colorOf(4292664555L);
        ColorFunctions.colorOf(4287414772L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4287414772L);
        ColorFunctions.colorOf(4293125103L);
        ColorFunctions.colorOf(4278220264L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4287414772L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4293454056L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4288388792L);
        ColorFunctions.colorOf(4294178040L);
        ColorFunctions.colorOf(4294572537L);
        ColorFunctions.colorOf(4294418207L);
        ColorFunctions.colorOf(4294963676L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4294503388L);
        ColorFunctions.colorOf(4294634431L);
        ColorFunctions.colorOf(4294111986L);
        // 0.54f is used only for the two medium values, darkGrayMedium and secondDarkGrayMedium.
        // darkGrayMedium is passed as both the ninth and the eleventh argument, so those two slots
        // always hold the same value.
        long darkGrayMedium = ColorValue.withAlpha(darkGray, 0.54f);
        // Like weak2, this read feeds only the luminance call right after it.
        long weak3 = ((ColorValue) $composer.consume(colorLocal)).value;
        ((TypographyStyle) $composer.consume(typographyLocal)).init();
        ColorFunctions.luminance(weak3);
        // The alphas are chained: darkGrayMediumDisabled starts from darkGrayMedium, so it depends
        // on both the 0.54f and the 0.38f derivations, and changing the medium alpha also changes
        // this tenth argument.
        long darkGrayMediumDisabled = ColorValue.withAlpha(darkGrayMedium, 0.38f);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4294572540L);
        ColorFunctions.colorOf(4292731623L);
        ColorFunctions.colorOf(4293728827L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4294178040L);
        ColorFunctions.colorOf(4278220264L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4294967295L);
        // secondDarkGray repeats darkGray's literal and goes through the same two alpha steps,
        // producing the twelfth and thirteenth arguments.
        long secondDarkGray = ColorFunctions.colorOf(4282335573L);
        ColorFunctions.colorOf(4293194495L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4287731879L);
        ColorFunctions.colorOf(4287731879L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4293194495L);
        ColorFunctions.colorOf(4294178040L);
        ColorFunctions.colorOf(4282335573L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4288388792L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4278762876L);
        ColorFunctions.colorOf(4291818727L);
        ColorFunctions.colorOf(4294203762L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4294937088L);
        ColorFunctions.colorOf(4293848820L);
        ColorFunctions.colorOf(4288388792L);
        ColorFunctions.colorOf(4292664555L);
        ColorFunctions.colorOf(4287414772L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4287414772L);
        ColorFunctions.colorOf(4293125103L);
        ColorFunctions.colorOf(4278220264L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4287414772L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4293454056L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4288388792L);
        ColorFunctions.colorOf(4294178040L);
        ColorFunctions.colorOf(4294572537L);
        ColorFunctions.colorOf(4294418207L);
        ColorFunctions.colorOf(4294963676L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4294503388L);
        ColorFunctions.colorOf(4294634431L);
        ColorFunctions.colorOf(4294111986L);
        // secondDarkGrayMedium becomes the twelfth argument; it is a separate value from
        // darkGrayMedium even though both start from equal colors.
        long secondDarkGrayMedium = ColorValue.withAlpha(secondDarkGray, 0.54f);
        long weak4 = ((ColorValue) $composer.consume(colorLocal)).value;
        ((TypographyStyle) $composer.consume(typographyLocal)).init();
        ColorFunctions.luminance(weak4);
        // Derived from secondDarkGrayMedium, not from darkGrayMedium, so the two medium chains can
        // be changed independently; this value is the thirteenth argument.
        long secondDarkGrayMediumDisabled = ColorValue.withAlpha(secondDarkGrayMedium, 0.38f);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4294572540L);
        ColorFunctions.colorOf(4292731623L);
        ColorFunctions.colorOf(4293728827L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4294178040L);
        ColorFunctions.colorOf(4278220264L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4282335573L);
        ColorFunctions.colorOf(4293194495L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4287731879L);
        ColorFunctions.colorOf(4287731879L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4293194495L);
        ColorFunctions.colorOf(4294178040L);
        ColorFunctions.colorOf(4282335573L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4288388792L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4278762876L);
        ColorFunctions.colorOf(4291818727L);
        // thirdRed is the fourteenth argument and sits directly before the unspecified value in
        // the constructor call.
        long thirdRed = ColorFunctions.colorOf(4294203762L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4294937088L);
        ColorFunctions.colorOf(4293848820L);
        ColorFunctions.colorOf(4288388792L);
        ColorFunctions.colorOf(4292664555L);
        ColorFunctions.colorOf(4287414772L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4287414772L);
        ColorFunctions.colorOf(4293125103L);
        ColorFunctions.colorOf(4278220264L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4287414772L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4293454056L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4288388792L);
        ColorFunctions.colorOf(4294178040L);
        ColorFunctions.colorOf(4294572537L);
        ColorFunctions.colorOf(4294418207L);
        ColorFunctions.colorOf(4294963676L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4294503388L);
        ColorFunctions.colorOf(4294634431L);
        ColorFunctions.colorOf(4294111986L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4294572540L);
        ColorFunctions.colorOf(4292731623L);
        ColorFunctions.colorOf(4293728827L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4294178040L);
        // thirdBlue is the sixteenth argument, directly after the unspecified value.
        long thirdBlue = ColorFunctions.colorOf(4278220264L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4282335573L);
        ColorFunctions.colorOf(4293194495L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4287731879L);
        ColorFunctions.colorOf(4287731879L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4293194495L);
        ColorFunctions.colorOf(4294178040L);
        ColorFunctions.colorOf(4282335573L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4288388792L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4278762876L);
        ColorFunctions.colorOf(4291818727L);
        ColorFunctions.colorOf(4294203762L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4294937088L);
        ColorFunctions.colorOf(4293848820L);
        ColorFunctions.colorOf(4288388792L);
        ColorFunctions.colorOf(4292664555L);
        ColorFunctions.colorOf(4287414772L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4287414772L);
        ColorFunctions.colorOf(4293125103L);
        ColorFunctions.colorOf(4278220264L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4287414772L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4293454056L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4288388792L);
        ColorFunctions.colorOf(4294178040L);
        ColorFunctions.colorOf(4294572537L);
        ColorFunctions.colorOf(4294418207L);
        ColorFunctions.colorOf(4294963676L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4294503388L);
        ColorFunctions.colorOf(4294634431L);
        ColorFunctions.colorOf(4294111986L);
        // gray and secondGray come from the same literal. Each is followed by its own reads of the
        // color and typography locals and by its own 0.38f variant.
        long gray = ColorFunctions.colorOf(4288388792L);
        long weak5 = ((ColorValue) $composer.consume(colorLocal)).value;
        ((TypographyStyle) $composer.consume(typographyLocal)).init();
        ColorFunctions.luminance(weak5);
        // grayDisabled and gray are the eighteenth and seventeenth arguments.
        long grayDisabled = ColorValue.withAlpha(gray, 0.38f);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4294572540L);
        ColorFunctions.colorOf(4292731623L);
        ColorFunctions.colorOf(4293728827L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4294178040L);
        ColorFunctions.colorOf(4278220264L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4282335573L);
        ColorFunctions.colorOf(4293194495L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4287731879L);
        ColorFunctions.colorOf(4287731879L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4293194495L);
        ColorFunctions.colorOf(4294178040L);
        ColorFunctions.colorOf(4282335573L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4288388792L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4278762876L);
        ColorFunctions.colorOf(4291818727L);
        // fourthRed is the nineteenth argument, between grayDisabled and secondGray.
        long fourthRed = ColorFunctions.colorOf(4294203762L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4294937088L);
        ColorFunctions.colorOf(4293848820L);
        ColorFunctions.colorOf(4288388792L);
        ColorFunctions.colorOf(4292664555L);
        ColorFunctions.colorOf(4287414772L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4287414772L);
        ColorFunctions.colorOf(4293125103L);
        ColorFunctions.colorOf(4278220264L);
        ColorFunctions.colorOf(4285625486L);
        ColorFunctions.colorOf(4287414772L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4293454056L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4294967295L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4291546334L);
        ColorFunctions.colorOf(4288388792L);
        ColorFunctions.colorOf(4294178040L);
        ColorFunctions.colorOf(4294572537L);
        ColorFunctions.colorOf(4294418207L);
        ColorFunctions.colorOf(4294963676L);
        ColorFunctions.colorOf(4294960616L);
        ColorFunctions.colorOf(4294503388L);
        ColorFunctions.colorOf(4294634431L);
        ColorFunctions.colorOf(4294111986L);
        // secondGray repeats gray's literal and, together with its disabled variant, closes the
        // argument list as the twentieth argument.
        long secondGray = ColorFunctions.colorOf(4288388792L);
        long weak6 = ((ColorValue) $composer.consume(colorLocal)).value;
        ((TypographyStyle) $composer.consume(typographyLocal)).init();
        ColorFunctions.luminance(weak6);
        // The last of the six 0.38f derivations. It has to be computed before the constructor
        // call, because every palette entry is passed as an already-computed long.
        long secondGrayDisabled = ColorValue.withAlpha(secondGray, 0.38f);
        // The 21 values are all longs passed positionally, so swapping any two still compiles but
        // moves colors between slots. The argument order is the only thing tying each variable to
        // its place in the palette.
        ColorPalette palette = new ColorPalette(normal, disabledBW, blue, red, secondBlue, lightGray, secondRed, lightGrayDisabled,
                darkGrayMedium, darkGrayMediumDisabled, darkGrayMedium, secondDarkGrayMedium, secondDarkGrayMediumDisabled,
                thirdRed, transparent, thirdBlue, gray, grayDisabled, fourthRed, secondGray, secondGrayDisabled);
        // Closes the group opened at entry. There is no try/finally, so this call is reached only
        // when every step above completes normally.
        $composer.endGroup(false);
        // The returned palette is a new object from this call; ThemeDimens keeps no reference to
        // it, so callers that need it again must hold on to it or call the method again.
        return palette;
    }
}
