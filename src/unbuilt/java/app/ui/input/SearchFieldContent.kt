/*
 * Builds the body of the search field's decoration box as a callable that takes the inner text
 * field, the composer and the changed flags. The flags decide whether the whole call is skipped.
 * Otherwise, an overlay is built from the field's state and colors and handed, with every slot
 * lambda and setting, to I1_2.a.b.
 */
package app.ui.input

import D0.H_2
import F.I1_2
import I.o_2
import app.ui.theme.ThemeDimens
import app.ui.theme.TextFieldColors
import b0.I_2
import u.j_2

/**
 * Body of the search field's decoration box: wraps the inner text field with the
 * container, icons, placeholder and label.
 */
class SearchFieldContent(
    val text: String,
    val enabled: Boolean,
    val singleLine: Boolean,
    val textStyle: H_2,
    val shape: j_2,
    val isError: Boolean,
    val leading: ((Any?, Any?) -> Any?)?,
    val trailing: ((Any?, Any?) -> Any?)?,
    val placeholder: ((Any?, Any?) -> Any?)?,
    val label: ((Any?, Any?) -> Any?)?,
    val colors: TextFieldColors,
    val inputState: I_2,
) : (Any?, Any?, Any?) -> Any {
    /**
     * These unchecked casts throw ClassCastException if the arguments have other types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerTextField: Any?, composer: Any?, changed: Any?): Any {
        (innerTextField as (Any?, Any?) -> Any?)
        (composer as o_2)
        var dirty = (changed as Number).toInt()
        // When neither flag bit under mask 6 is set, 4 is added if composer.i(innerTextField)
        // returns true and 2 otherwise.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.i(innerTextField)) 4 else 2
        }

        // When the masked flags equal 18 and composer.C() returns true, only composer.S() runs and
        // nothing is laid out.
        if ((dirty and 0x13) == 18 && composer.C()) {
            composer.S()
        } else {
            val overlay = SearchFieldOverlay(enabled, isError, shape, colors, inputState)
            val container = Q.k_2.d(1008376146, overlay, composer)

            // The text-field flag bits move up one slot: dirty 4 gives 32 and dirty 2 gives 16.
            I1_2.a.b(
                dirty shl 3 and 0x70,
                224256,
                textStyle,
                composer,
                colors,
                innerTextField,
                leading,
                trailing,
                placeholder,
                label,
                container,
                null,
                text,
                shape,
                ThemeDimens.contentPadding,
                enabled,
                singleLine,
                isError
            )
        }
        // Unit is returned on both the skip path and the layout path.
        return Unit
    }
}
