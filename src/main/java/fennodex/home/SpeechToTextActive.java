/*
 * Immutable value that carries one flag, active, as a HomeAction. Equality, hash and text all come
 * from that flag alone, so two instances built with the same flag are interchangeable.
 */
package fennodex.home;

public final /* data */ class SpeechToTextActive implements HomeAction {
    public final boolean active;

    public SpeechToTextActive(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeechToTextActive)) {
            return false;
        }
        return this.active == ((SpeechToTextActive) obj).active;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which stays consistent with
        // equals comparing only active.
        return Boolean.hashCode(this.active);
    }

    @Override
    public final String toString() {
        return "SpeechToTextActive(active=" + this.active + ')';
    }
}
