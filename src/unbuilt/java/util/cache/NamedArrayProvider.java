/*
 * Builds size descriptors, each named prefix + "." + descriptors.e[i], with kind StructureKinds.e
 * and no children.
 */
package util.cache;

import builders.TextUnitKt;

import functions.VoidCallback;

import schema.Descriptor;
import schema.StructureKinds;

public final class NamedArrayProvider implements VoidCallback {
    public final int size;

    public final String prefix;

    public final NamedElements descriptors;

    public NamedArrayProvider(int size, String prefix, NamedElements descriptors) {
        this.size = size;
        this.prefix = prefix;
        this.descriptors = descriptors;
    }

    /**
     * For example, prefix "Shape" and e[0] "CIRCLE" give "Shape.CIRCLE". A size of 0 returns an
     * empty array, and e must hold at least size entries.
     */
    public final Object invoke() {
        int count = this.size;
        Descriptor[] elementDescriptors = new Descriptor[count];
        for (int i = 0; i < count; i++) {
            elementDescriptors[i] = TextUnitKt.o(this.prefix + "." + this.descriptors.e[i], StructureKinds.e, new Descriptor[0]);
        }
        return elementDescriptors;
    }
}
