/*
 * Returns the shared AddressSerializer instance from its serializer accessor.
 */
package fennodex.home;

import app.dispatch.KSerializer;

public final class StateSerializerHolder {
    public final KSerializer serializer() {
        return AddressSerializer.instance;
    }
}
