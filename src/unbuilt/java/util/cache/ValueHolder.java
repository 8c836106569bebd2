/*
 * Wraps one serializer, fixed at construction and never replaced afterwards.
 */
package util.cache;

import app.dispatch.KSerializer;

public final class ValueHolder {
    public final KSerializer delegate;

    public ValueHolder(KSerializer kSerializer) {
        super();
        this.delegate = kSerializer;
    }
}
