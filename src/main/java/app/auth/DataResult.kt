package app.auth

/**
 * Outcome of a request: the decoded data, or the kind of error that stopped it.
 */
sealed interface DataResult<out D, out E> {
    /**
     * Nothing and out variance let a Success stand for a DataResult with any error type.
     */
    data class Success<out D>(val data: D) : DataResult<D, Nothing>
    data class Failure<out E>(val error: E) : DataResult<Nothing, E>
}

enum class RequestErrorType {
    NO_INTERNET,
    REQUEST_TIMEOUT,
    UNKNOWN,
    SERIALIZATION,
    UNAUTHORIZED,
    UNPROCESSABLE_ENTITY,
    TOO_MANY_REQUESTS,
    SERVER,
}
