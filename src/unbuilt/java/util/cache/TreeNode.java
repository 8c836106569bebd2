/*
 * A serializer that also exposes an array of child serializers.
 */
package util.cache;

import app.dispatch.KSerializer;

public interface TreeNode extends KSerializer {
    KSerializer[] getChildren();
}
