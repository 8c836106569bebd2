package app.dispatch

/**
 * An exception thrown when one or more fields were missing from the input.
 * It is possible to access the [missing field set][missingFields].
 */
public class MissingFieldException(
    missingFields: ArrayList<String>,
    message: String?,
    cause: MissingFieldException?
) : i_2(message, cause) {

    /**
     * Holds the list passed to the constructor as a read-only view; each entry is the name of one
     * missing field.
     */
    @JvmField
    public val missingFields: List<String> = missingFields
}
