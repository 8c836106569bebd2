/*
 * Optional variant that always reports present and returns the stored reference from get.
 */
package app.wrappers;

public final class PresentValue extends Optional {
    public final Object reference;

    public PresentValue(Object reference) {
        this.reference = reference;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final Object get() {
        return reference;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof PresentValue) {
            PresentValue that = (PresentValue) object;
            // equals and hashCode both call methods on reference, so both need it to be non-null.
            return reference.equals(that.reference);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds a fixed offset to the reference's hash, with int wraparound; a reference hashing to
        // 1 gives 1502476573.
        return 1502476572 + reference.hashCode();
    }

    @Override
    public final String toString() {
        return "Optional.of(" + reference + ")";
    }
}
