package ui.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import ui.draw.DrawStyle
import ui.draw.Fill
import ui.draw.Stroke
import ui.graphics.asAndroidPathEffect
import ui.graphics.isCap
import ui.graphics.isJoin

/**
 * Applies a DrawStyle to text: Fill switches the paint to solid fill, Stroke switches it to
 * outline drawing with width, miter, join, cap and path effect taken from the style.
 */
internal class StrokeStyleSpan(
    val drawStyle: DrawStyle,
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(textPaint: TextPaint?) {
        textPaint?.apply {
            when (val drawStyle = drawStyle) {
                Fill -> style = Paint.Style.FILL
                is Stroke -> {
                    style = Paint.Style.STROKE
                    strokeWidth = drawStyle.width
                    strokeMiter = drawStyle.miter
                    strokeJoin =
                        when {
                            // Join values other than 0, 1 and 2 fall back to MITER, so an
                            // unrecognised join never leaves the previous paint join in place.
                            drawStyle.join.isJoin(0) -> Paint.Join.MITER
                            drawStyle.join.isJoin(1) -> Paint.Join.ROUND
                            drawStyle.join.isJoin(2) -> Paint.Join.BEVEL
                            else -> Paint.Join.MITER
                        }
                    strokeCap =
                        when {
                            // Cap values other than 0, 1 and 2 fall back to BUTT.
                            drawStyle.cap.isCap(0) -> Paint.Cap.BUTT
                            drawStyle.cap.isCap(1) -> Paint.Cap.ROUND
                            drawStyle.cap.isCap(2) -> Paint.Cap.SQUARE
                            else -> Paint.Cap.BUTT
                        }
                    // The style's path effect replaces any left on the shared paint by an earlier
                    // span; none clears it.
                    pathEffect = drawStyle.pathEffect?.asAndroidPathEffect()
                }
            }
        }
    }
}
