/*
 * Returns the shared PrimaryAddressSerializer instance from its serializer accessor.
 */
package fennodex.home;

import app.dispatch.KSerializer;

public final class SessionSerializerHolder {
    public final KSerializer serializer() {
        return PrimaryAddressSerializer.INSTANCE;
    }
}
