/*
 * Stateless auth event with one shared INSTANCE: every ResendOtpEvent equals every other, all of
 * them share one constant hash, and each prints as OnResentOTP.
 */
package app.auth;

public final class ResendOtpEvent implements AuthEvent {
    public static final ResendOtpEvent INSTANCE = new ResendOtpEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResendOtpEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1292267122;
    }

    @Override
    public final String toString() {
        return "OnResentOTP";
    }
}
