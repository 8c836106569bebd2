/*
 * Holds one shared default size of 1 by 1, built once at class load.
 */
package app.graphics;

import app.unit.FloatSize;

public abstract class DrawDefaults {
    public static final FloatSize DEFAULT_SIZE = new FloatSize(1.0f, 1.0f);
}
