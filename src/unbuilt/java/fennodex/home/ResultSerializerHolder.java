/*
 * Returns the shared GSTDetailDataSerializer instance from its serializer accessor.
 */
package fennodex.home;

import app.dispatch.KSerializer;

public final class ResultSerializerHolder {
    public final KSerializer serializer() {
        return GSTDetailDataSerializer.INSTANCE;
    }
}
