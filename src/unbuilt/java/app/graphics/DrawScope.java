/*
 * Declares the drawing calls of a scope, with offsets and sizes packed as two floats in one long,
 * plus static helpers that fill in defaults. Each helper reads a bit mask where a set bit replaces
 * the caller's value with a default such as the remaining drawing size, alpha 1 or
 * DefaultValues.DEFAULT options.
 */
package app.graphics;

import app.unit.DensityScope;
import app.unit.LayoutDirection;

import app.ui.StringResolverKt;

import app.paint.Brush;
import app.paint.ColorFilter;
import app.paint.Image;
import app.paint.Path;

import app.draw.DrawContext;

public interface DrawScope extends DensityScope {
    /**
     * getSize and getCenter read the size from here on each call, so defaults follow resizes.
     */
    DrawContext getDrawContext();

    void drawRect(long color, long topLeft, long size, float alpha, DrawOptions options,
                  ColorFilter colorFilter, int blendMode);

    void drawPath(Path path, long topLeft, long size, float alpha, DrawOptions options,
                  ColorFilter colorFilter, int blendMode);

    void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha,
                 DrawOptions options, ColorFilter colorFilter, int blendMode);

    void drawImage(Image image, long offset, float alpha, DrawOptions options, ColorFilter colorFilter, int blendMode);

    void drawImageRect(Image image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha,
                       DrawOptions options, ColorFilter colorFilter, int filterQuality, int blendMode);

    void drawCircle(long color, float radius, long center, float alpha, DrawOptions options,
                    ColorFilter colorFilter, int blendMode);

    void drawPathFill(Brush brush, Path path, float alpha, DrawOptions options, ColorFilter colorFilter,
                      int blendMode);

    void drawOutline(Path path, long topLeft, long size, long color, float alpha, DrawOptions options,
                     ColorFilter colorFilter, int blendMode);

    default long getCenter() {
        return StringResolverKt.halvePackedFloats(getDrawContext().getSize());
    }

    LayoutDirection getLayoutDirection();

    default long getSize() {
        return getDrawContext().getSize();
    }

    /**
     * Bit 4 picks the whole drawing size, bit 8 alpha 1, bit 64 blend code 3 (else 0); topLeft is
     * always 0. Example: i = 12 gives full size, alpha 1, blend 0.
     */
    static void drawRectDefaults(float f, int i, long j, long j2, DrawScope drawScope) {
        drawScope.drawRect(j, 0, (i & 4) != 0 ? subtractPackedSizes(drawScope.getSize(), 0) : j2, (i & 8) != 0 ? 1.0f : f, DefaultValues.DEFAULT, null, (i & 64) != 0 ? 3 : 0);
    }

    /**
     * Bit 2 zeroes the source offset, bit 16 sets destination size to source size, bit 32 alpha 1,
     * bit 512 filter quality 1; destination offset is always 0.
     */
    static void drawImageRectDefaults(DrawScope drawScope, Image image, long j, long j2, long j3, float f, ColorFilter colorFilter, int i, int i2) {
        drawScope.drawImageRect(image, (i2 & 2) != 0 ? 0L : j, j2, 0L, (i2 & 16) != 0 ? j2 : j3, (i2 & 32) != 0 ? 1.0f : f, DefaultValues.DEFAULT, colorFilter, (i2 & 512) != 0 ? 1 : i, 3);
    }

    static void drawOutlineDefaults(DrawScope drawScope, Path path, long j, long j2, long j3, DrawOptions options, int i) {
        // The offset is reset before the size is derived, because a default size is the drawing
        // size minus this offset: size (100, 50) with offset (10, 20) gives (90, 30).
        if ((i & 2) != 0) {
            j = 0L;
        }
        drawScope.drawOutline(path, j, (i & 4) != 0 ? subtractPackedSizes(drawScope.getSize(), j) : j2, j3, 1.0f, (i & 32) != 0 ? DefaultValues.DEFAULT : options, null, 3);
    }

    /**
     * Only bit 4 is read; it centres the circle in the drawing area.
     */
    static void drawCircleDefaults(float radius, int i, long color, long center, DrawScope drawScope) {
        drawScope.drawCircle(color, radius, (i & 4) != 0 ? drawScope.getCenter() : center, 1.0f, DefaultValues.DEFAULT, null, 3);
    }

    static void drawImageDefaults(DrawScope drawScope, Image image, ColorFilter colorFilter) {
        drawScope.drawImage(image, 0L, 1.0f, DefaultValues.DEFAULT, colorFilter, 3);
    }

    static void drawPathDefaults(DrawScope drawScope, Path path, long j, long j2, float f, DrawOptions options, int i) {
        // Same order as drawOutlineDefaults: bit 2 clears the offset before bit 4 measures the
        // remaining size from it.
        if ((i & 2) != 0) {
            j = 0L;
        }
        drawScope.drawPath(path, j, (i & 4) != 0 ? subtractPackedSizes(drawScope.getSize(), j) : j2, (i & 8) != 0 ? 1.0f : f, (i & 16) != 0 ? DefaultValues.DEFAULT : options, null, 3);
    }

    static void drawPathFillDefaults(DrawScope drawScope, Brush brush, Path path, float f, DrawStyle style, int i) {
        drawScope.drawPathFill(brush, path,  (i & 4) != 0 ? 1.0f : f, (i & 8) != 0 ? DefaultValues.DEFAULT : style, null, (i & 32) != 0 ? 3 : 0);
    }

    // Subtracts two sizes packed as two floats (high and low 32 bits) in a long
    static long subtractPackedSizes(long j, long j2) {
        // Casting the shifted value to int keeps the high 32 bits exactly, dropping the copied
        // sign bits.
        float floatBitsToFloat = Float.intBitsToFloat((int) (j >> 32)) - Float.intBitsToFloat((int) (j2 >> 32));
        float floatBitsToFloat2 = Float.intBitsToFloat((int) (j & 0xFFFFFFFFL)) - Float.intBitsToFloat((int) (j2 & 0xFFFFFFFFL));
        // Masking the low bits stops a negative int from sign-extending over the high half when
        // the two are ORed.
        return (Float.floatToRawIntBits(floatBitsToFloat2) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(floatBitsToFloat) << 32);
    }
}
