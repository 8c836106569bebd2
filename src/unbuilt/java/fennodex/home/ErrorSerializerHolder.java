/*
 * Returns the shared GSTDetailAddressSerializer instance from its serializer accessor.
 */
package fennodex.home;

import app.dispatch.KSerializer;

public final class ErrorSerializerHolder {
    public final KSerializer serializer() {
        return GSTDetailAddressSerializer.INSTANCE;
    }
}
