/*
 * Implements the Canvas interface with a stateless singleton whose every method throws
 * UnsupportedOperationException, so any drawing, clipping, transform, layer or flush call routed
 * to it fails at once instead of doing nothing.
 */
package app.graphics;

import app.geometry.PathSegments;

import app.paint.Brush;
import app.paint.Canvas;
import app.paint.Image;
import app.paint.PaintStyle;

public final class StubCanvas implements Canvas {
    /**
     * One shared instance is enough since the class holds no fields; use it instead of
     * constructing new ones.
     */
    public static final StubCanvas INSTANCE = new StubCanvas();

    @Override
    public final void drawImageRect(Image image, long j, long j2, long j3, long j4, PaintStyle paintStyle) {
        // Arguments are never read; the throw comes before any check, so null images or styles
        // raise the same exception.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void translate(float f, float f2) {
        // Transforms throw as well, so no matrix or clip state can build up on this canvas.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawCircle(float f, long j, PaintStyle paintStyle) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawShape(Brush brush, PaintStyle paintStyle) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRoundRect(float f, float f2, float f3, float f4, float f5, float f6, PaintStyle paintStyle) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void saveLayer(PathSegments pathSegments, PaintStyle paintStyle) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clipRect(float f, float f2, float f3, float f4, int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawArc(float f, float f2, float f3, float f4, float f5, float f6, PaintStyle paintStyle) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void scale(float f, float f2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void save() {
        // save fails too, so code that pairs save and restore around stub drawing breaks on the
        // first call, before restore is reached.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void restore() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRect(float f, float f2, float f3, float f4, PaintStyle paintStyle) {
        throw new UnsupportedOperationException();
    }

    /**
     * Z toggles are refused like everything else, so callers can't enable then disable around a
     * draw.
     */
    @Override
    public final void enableZ() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawLine(long j, long j2, PaintStyle paintStyle) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void disableZ() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void concat(float[] fArr) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawImage(Image image, long j, PaintStyle paintStyle) {
        throw new UnsupportedOperationException();
    }

    /**
     * Even flush throws, so a caller that flushes after drawing nothing still fails.
     */
    @Override
    public final void flush() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clipPath(Brush brush, int i) {
        throw new UnsupportedOperationException();
    }
}
