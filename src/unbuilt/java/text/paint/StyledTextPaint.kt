/*
 * Extends the platform text paint with cached copies of its styling inputs, so each setter writes
 * to the underlying paint only when its input differs from the cached one. A solid color and a
 * shader brush exclude each other: setting a color drops the cached shader, and a shader brush
 * clears the cached color. Shaders are built lazily through a derived state, and stroke, shader
 * and blend settings go through a PaintStyle wrapper created on first use.
 */
package text.paint

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import app.ui.scaleAlpha
import app.graphics.DefaultValues
import app.graphics.DrawOptions
import app.graphics.DrawStyle
import geometry.Size
import graphics.Brush
import graphics.Color
import graphics.PaintStyle
import graphics.PaintingStyle
import graphics.Shadow
import graphics.ShaderBrush
import graphics.SolidColor
import graphics.isSameBlendMode
import graphics.toArgb
import state.ShaderState
import state.derivedStateOf
import textstyle.TextDecoration

/**
 * A [TextPaint] that also keeps the following properties and only applies them when they change:
 *
 * - [setTextDecoration]
 * - [setShadow]
 * - [setDrawStyle]
 * - [setColorValue]
 * - [setBrush]
 */
internal class StyledTextPaint : TextPaint {
    constructor(flags: Int) : super(flags)

    private var textDecoration: TextDecoration? = null
    private var brush: Brush? = null
    private var drawStyle: DrawOptions? = null
    private var shadow: Shadow? = null
    /**
     * Holds the last color applied by setColorValue; it is null while a shader brush is active, so
     * the next color call always reaches the paint.
     */
    private var solidColor: Color? = null
    /**
     * Lazily computes the shader for brush at shaderSize and is replaced only when either of them
     * changes.
     */
    private var shaderState: ShaderState? = null
    private var shaderSize: Size? = null
    private var blendMode: Int = 3
    private var paintDelegate: PaintStyle? = null

    /**
     * Created on first access and reused afterwards, wrapping this paint.
     */
    val nativeDelegate: PaintStyle
        get() = paintDelegate ?: PaintStyle(this).also { paintDelegate = it }

    fun setBlendMode(value: Int) {
        // The cached mode starts at 3, the paint's default, so a first call with it changes nothing.
        if (isSameBlendMode(value, blendMode)) {
            return
        }

        nativeDelegate.blendMode = value
        this.blendMode = value
    }

    fun setBrush(brush: Brush?, size: Size, alpha: Float) {

        // True only when the same brush was already set at the same size, which lets the
        // ShaderBrush branch keep its existing shader state.
        val hasSameBrushSize = this.brush == brush && this.shaderSize == size
        when (brush) {

            null -> {
                shaderState = null
                this.brush = null
                shaderSize = null
                setShader(null)
            }

            is SolidColor -> {
                // Goes through setColorValue, which also drops any cached shader brush.
                setColorValue(brush.value.scaleAlpha(alpha))
            }

            is ShaderBrush -> {

                if (!hasSameBrushSize) {
                    // With an unspecified size, any previous shader state stays in place.
                    if (!size.isUnspecified) {
                        this.brush = brush
                        this.shaderSize = size
                        shaderState = derivedStateOf(DeferredPaintAction(brush, 0, size.value))
                    }
                }

                nativeDelegate.apply {
                    // Reading value evaluates the deferred action; a null state leaves the paint
                    // without a shader.
                    shader = shaderState?.value as Shader?
                    paint.shader = shader
                }

                solidColor = null
                applyAlpha(alpha)
            }
        }
    }

    fun setColorValue(value: Color) {
        val hasSameColor = this.solidColor == value

        // Repeating the cached color or passing Color.Unspecified leaves the paint untouched.
        if (hasSameColor || value == Color.Unspecified) {
            return
        }
        solidColor = value
        color = value.toArgb()

        // Remove any previously allocated shader
        shaderState = null
        brush = null
        shaderSize = null
        setShader(null)
    }

    fun setDrawStyle(drawOptions: DrawOptions?) {
        // Null keeps the current style rather than resetting it, as it does in setShadow and
        // setTextDecoration.
        if (drawOptions == null) return
        if (this.drawStyle != drawOptions) {
            this.drawStyle = drawOptions
            // Fill only changes the style, so the stroke width, miter, cap and join set by an
            // earlier stroke style stay on the paint.
            if (drawOptions == DefaultValues.Fill) {
                style = Paint.Style.FILL
            } else if (drawOptions is DrawStyle) {
                nativeDelegate.paintStyle = PaintingStyle.Stroke
                nativeDelegate.paint.strokeWidth = drawOptions.width
                nativeDelegate.paint.strokeMiter = drawOptions.miter
                nativeDelegate.strokeCap = drawOptions.cap
                nativeDelegate.strokeJoin = drawOptions.join
                // The style's path effect replaces any earlier one; none clears it.
                nativeDelegate.pathEffect = drawOptions.pathEffect
            }
        }
    }

    fun setShadow(shadow: Shadow?) {
        if (shadow == null) {
            return
        }
        if (this.shadow != shadow) {
            this.shadow = shadow
            if (shadow == Shadow.None) {
                clearShadowLayer()
            } else {
                // A zero radius is passed as Float.MIN_VALUE, because the platform's
                // setShadowLayer removes the shadow layer when the radius is 0.
                setShadowLayer(
                    shadow.radius.takeIf { it != 0f } ?: Float.MIN_VALUE,
                    shadow.offset.x,
                    shadow.offset.y,
                    shadow.color.toArgb()
                )
            }
        }
    }

    fun setTextDecoration(decoration: TextDecoration?) {
        if (decoration == null) {
            return
        }
        if (this.textDecoration != decoration) {
            this.textDecoration = decoration
            // Both flags are recomputed together, so a decoration without LineThrough turns
            // strike-through off.
            isUnderlineText = decoration.contains(TextDecoration.Underline)
            isStrikeThruText = decoration.contains(TextDecoration.LineThrough)
        }
    }
}
