package fennodex.home

import java.net.SocketTimeoutException
import java.nio.channels.UnresolvedAddressException
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf
import network.NetworkMonitor
import request.GstinUrlBlock
import result.ErrorResult
import result.ErrorType
import result.SuccessResult

/**
 * Checks a GSTIN against the remote verification endpoint.
 */
class GstinValidator(
    private val client: e4.d,
    private val connectivity: NetworkMonitor,
) {

    /**
     * Validates [gstin] and maps the outcome onto a result.
     *
     * Network and timeout failures of the request are translated into the
     * corresponding [ErrorType].
     */
    suspend fun validateGstin(gstin: String): Any {
        // Returns early without a request when there is no connection.
        if (!connectivity.isConnected()) {
            return ErrorResult(ErrorType.NO_INTERNET)
        }

        val response = try {
            val builder = s4.c_2()
            val url = builder.a
            w4.D_2.b(url, VERIFICATION_URL)
            GstinUrlBlock(gstin, 1).invoke(url, url)
            builder.b = w4.v_2.b
            t4.g_2(builder, client).b() as t4.b_2
        } catch (e: SocketTimeoutException) {
            return ErrorResult(ErrorType.REQUEST_TIMEOUT)
        } catch (e: UnresolvedAddressException) {
            return ErrorResult(ErrorType.NO_INTERNET)
        } catch (e: Exception) {
            // Checks the coroutine context before returning UNKNOWN, so a cancelled caller is not
            // handed a plain error result.
            l5.G.m(coroutineContext)
            return ErrorResult(ErrorType.UNKNOWN)
        }

        return when (response.g().a) {
            in 200..299 -> try {
                val type = try {
                    // When the reflected type cannot be built, null is passed and decoding relies
                    // on the class alone.
                    typeOf<GSTDetailModel>()
                } catch (e: Throwable) {
                    null
                }
                val body = response.c().a(G4.a_2(GSTDetailModel::class, type))
                SuccessResult(body as GSTDetailModel)
            } catch (e: f4.d) {
                ErrorResult(ErrorType.SERIALIZATION)
            }
            422 -> ErrorResult(ErrorType.UNPROCESSABLE_ENTITY)
            408 -> ErrorResult(ErrorType.REQUEST_TIMEOUT)
            429 -> ErrorResult(ErrorType.TOO_MANY_REQUESTS)
            in 500..599 -> {
                val json = M5.d.d
                val text = try {
                    a.a_2.h(response, i5.a_2.a)
                } catch (e: Exception) {
                    return ErrorResult(ErrorType.SERVER)
                }
                try {
                    // The 5xx body is expected as a JSON object with an "errors" array; only its
                    // first entry is inspected.
                    val element = json.a(M5.o_2.a, text) as M5.m_2
                    val root = element as? M5.x_2 ?: M5.n_2.a(element, "JsonObject")
                    val errorsElement = root.get("errors") as M5.m_2?
                    val errors = if (errorsElement != null) {
                        errorsElement as? M5.f_2 ?: M5.n_2.a(errorsElement, "JsonArray")
                    } else {
                        null
                    }
                    val firstError = if (errors != null) N4.l_2.p0(errors) as M5.m_2? else null
                    if (firstError != null) {
                        val message = M5.n_2.b(M5.n_2.c(firstError))
                        // The backend reports an invalid GSTIN as a server error.
                        if (message != null && message.equals("Error when validating gstin", ignoreCase = true)) {
                            // An invalid GSTIN becomes a success holding an empty GstinInfo, so
                            // callers must handle that empty model as the invalid case.
                            return SuccessResult(GSTDetailModel(GstinInfo()))
                        }
                    }
                } catch (e: Exception) {
                    // An unreadable error body is reported as a plain server error.
                }
                // Any other 5xx body, including an empty errors array, ends here.
                ErrorResult(ErrorType.SERVER)
            }
            else -> ErrorResult(ErrorType.UNKNOWN)
        }
    }

    private companion object {
        const val VERIFICATION_URL = "https://gstapp.example/api/ns/ewaybill/valid"
    }
}
