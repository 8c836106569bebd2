package request

import io.ktor.http.URLBuilder

/**
 * Puts the GSTIN into the request URL as the query parameter "gstin".
 */
class GstinUrlBlock(private val gstin: String) : (URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder) {
        // append adds the value beside any gstin already present rather than replacing it.
        url.parameters.append("gstin", gstin)
    }
}
