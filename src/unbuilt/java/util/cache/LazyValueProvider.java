/*
 * Produces one of three lazily requested values from a GeneratedDescriptor, chosen by kind. Kind 0
 * returns the children of its TreeNode field b, or DescriptorSupport.b when b is null. Kind 1
 * passes DescriptorSupport.c an empty list when b is set and null otherwise. Any other kind hands
 * the descriptor and the array held in j to DescriptorSupport.e.
 */
package util.cache;

import java.util.ArrayList;

import functions.VoidCallback;

import schema.Descriptor;

public final class LazyValueProvider implements VoidCallback {
    public final int kind;

    public final GeneratedDescriptor dispatchResult;

    public LazyValueProvider(GeneratedDescriptor descriptor, int kind) {
        this.kind = kind;
        this.dispatchResult = descriptor;
    }

    public final Object invoke() {
        GeneratedDescriptor descriptor = this.dispatchResult;
        switch (this.kind) {
            case 0:
                TreeNode serializer = descriptor.b;
                return serializer != null ? serializer.getChildren() : DescriptorSupport.b;
            case 1:
                return DescriptorSupport.c(descriptor.b != null ? new ArrayList(0) : null);
            default:
                return DescriptorSupport.e(descriptor, (Descriptor[]) descriptor.j.getValue());
        }
    }
}
