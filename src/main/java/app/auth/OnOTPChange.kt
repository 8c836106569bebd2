/*
 * An AuthEvent that carries one OTP string; two instances are equal exactly when their otp strings
 * are equal.
 */
package app.auth

data class OnOTPChange(val otp: String) : AuthEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OnOTPChange) {
            return false
        }
        if (otp != other.otp) {
            return false
        }
        return true
    }

    override fun toString(): String = "OnOTPChange(otp=${this.otp})"
}
