package text.paint

import graphics.ShaderBrush
import node.PaintOwner

/**
 * Deferred work for [StyledTextPaint]: kind 0 creates the brush's shader for the packed size,
 * any other kind passes the value on to the owner's native paint.
 */
internal class DeferredPaintAction(
    private val receiver: Any,
    private val kind: Int,
    private val argument: Long,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Kind 0 builds the shader from the packed size value; any other kind requires a
        // PaintOwner whose resolved native paint is non-null.
        0 -> (receiver as ShaderBrush).createShader(argument)
        else -> { (receiver as PaintOwner).delegate.resolve().nativePaint()!!.setColorValue(argument); Unit }
    }
}
