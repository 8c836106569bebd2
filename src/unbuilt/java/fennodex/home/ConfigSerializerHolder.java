/*
 * Returns the shared GSTDetailAddrSerializer instance from its serializer accessor.
 */
package fennodex.home;

import app.dispatch.KSerializer;

public final class ConfigSerializerHolder {
    public final KSerializer serializer() {
        return GSTDetailAddrSerializer.INSTANCE;
    }
}
