/*
 * Holds one TaggedHolder palette, fixed at construction.
 */
package app.speech;

import app.logging.TaggedHolder;

public final class ThemeHolder {
    public final TaggedHolder palette;

    public ThemeHolder(TaggedHolder palette) {
        super();
        this.palette = palette;
    }
}
