/*
 * An AuthEvent carrying one phone number string; equals compares only that string, and toString
 * prints it as OnPhoneNumberChange(phoneNumber=...).
 */
package app.auth

data class OnPhoneNumberChange(val phoneNumber: String) : AuthEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OnPhoneNumberChange) {
            return false
        }
        if (phoneNumber != other.phoneNumber) {
            return false
        }
        return true
    }

    override fun toString(): String = "OnPhoneNumberChange(phoneNumber=${this.phoneNumber})"
}
