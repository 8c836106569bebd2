/*
 * Returns the shared GSTDetailModelSerializer instance from its serializer accessor.
 */
package fennodex.home;

import app.dispatch.KSerializer;

public final class ActionSerializerHolder {
    public final KSerializer serializer() {
        return GSTDetailModelSerializer.INSTANCE;
    }
}
