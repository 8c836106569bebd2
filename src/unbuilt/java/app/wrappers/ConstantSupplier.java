/*
 * Supplier that holds one value fixed at construction and delegates value equality to
 * StringResolverKt.equalValues.
 */
package app.wrappers;

import java.io.Serializable;
import java.util.Arrays;

import ui.StringResolverKt;

/**
 * Returns the same instance every time {@link #get} is called.
 */
public final class ConstantSupplier implements Supplier, Serializable {
    public final Object value;

    public ConstantSupplier(Object value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return value;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another ConstantSupplier can be equal; a different Supplier holding the same value
        // is not.
        if (obj instanceof ConstantSupplier) {
            ConstantSupplier that = (ConstantSupplier) obj;
            return StringResolverKt.equalValues(value, that.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // This is the hash of a one-element array, so it equals 31 plus the value's hash; a null
        // value gives 31.
        return Arrays.hashCode(new Object[]{value});
    }

    @Override
    public final String toString() {
        return "Suppliers.ofInstance(" + value + ")";
    }

}
