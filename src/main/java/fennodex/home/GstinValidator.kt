/*
 * Checks a GSTIN by sending a POST to a fixed verification URL and turning the outcome into a
 * DataResult. The request URL starts from that base, and GstinUrlBlock then adds the GSTIN to it.
 * Transport exceptions, HTTP status codes and, for 5xx replies, the error body are each mapped to
 * a success or a RequestErrorType. Each call stands alone and shares no mutable state, so calls
 * may overlap freely.
 */
package fennodex.home

import app.auth.DataResult
import app.auth.RequestErrorType
import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.util.reflect.TypeInfo
import java.net.SocketTimeoutException
import java.nio.channels.UnresolvedAddressException
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import network.NetworkMonitor
import request.GstinUrlBlock

/**
 * Checks a GSTIN against the remote verification endpoint.
 */
class GstinValidator(
    private val client: HttpClient,
    private val connectivity: NetworkMonitor,
) {

    /**
     * Validates [gstin] and maps the outcome onto a result.
     *
     * Network and timeout failures of the request are translated into the
     * corresponding [RequestErrorType].
     */
    suspend fun validateGstin(gstin: String): DataResult<GSTDetailModel, RequestErrorType> {
        // The offline check runs before any request is built, so no network call is made while
        // disconnected.
        if (!connectivity.isConnected) {
            return DataResult.Failure(RequestErrorType.NO_INTERNET)
        }

        // Only building and sending the request are guarded here, so exceptions thrown while
        // reading the response below are not mapped by these catch blocks.
        val response = try {
            val builder = HttpRequestBuilder()
            val url = builder.url
            // The base URL must be applied first: takeFrom replaces the builder's URL parts, so
            // running it after GstinUrlBlock would overwrite whatever the block set.
            url.takeFrom(VERIFICATION_URL)
            GstinUrlBlock(gstin).invoke(url)
            builder.method = HttpMethod.Post
            HttpStatement(builder, client).execute()
        } catch (e: SocketTimeoutException) {
            return DataResult.Failure(RequestErrorType.REQUEST_TIMEOUT)
        } catch (e: UnresolvedAddressException) {
            // A host that cannot be resolved is reported the same way as being offline.
            return DataResult.Failure(RequestErrorType.NO_INTERNET)
        } catch (e: Exception) {
            // The broad catch would also swallow CancellationException, so ensureActive rethrows
            // when the coroutine has been cancelled instead of returning UNKNOWN.
            coroutineContext.ensureActive()
            return DataResult.Failure(RequestErrorType.UNKNOWN)
        }

        // For example, 201 is deserialized, 404 falls to UNKNOWN, and 503 has its body inspected.
        return when (response.status.value) {
            in 200..299 -> try {
                // If typeOf fails, TypeInfo gets a null type and only the class is used for
                // conversion.
                val type = try {
                    typeOf<GSTDetailModel>()
                } catch (e: Throwable) {
                    null
                }
                // Only a missing converter is mapped to SERIALIZATION; other decoding exceptions
                // propagate out of validateGstin.
                val body = response.call.body(TypeInfo(GSTDetailModel::class, type))
                DataResult.Success(body as GSTDetailModel)
            } catch (e: NoTransformationFoundException) {
                DataResult.Failure(RequestErrorType.SERIALIZATION)
            }
            422 -> DataResult.Failure(RequestErrorType.UNPROCESSABLE_ENTITY)
            408 -> DataResult.Failure(RequestErrorType.REQUEST_TIMEOUT)
            429 -> DataResult.Failure(RequestErrorType.TOO_MANY_REQUESTS)
            in 500..599 -> {
                // A 5xx body that cannot be read as UTF-8 text ends as SERVER without any parsing.
                val text = try {
                    response.bodyAsText(Charsets.UTF_8)
                } catch (e: Exception) {
                    return DataResult.Failure(RequestErrorType.SERVER)
                }
                try {
                    // The expected shape is {"errors":["Error when validating gstin"]}. A
                    // non-object root, non-array errors, or an object as the first element throws,
                    // and the catch below turns that into SERVER.
                    val element = Json.parseToJsonElement(text)
                    val root = element.jsonObject
                    val errors = root["errors"]?.jsonArray
                    val firstError = errors?.firstOrNull()
                    if (firstError != null) {
                        val message = firstError.jsonPrimitive.contentOrNull
                        // The backend reports an invalid GSTIN as a server error.
                        if (message != null && message.equals("Error when validating gstin", ignoreCase = true)) {
                            // An invalid GSTIN becomes a success holding an empty GSTDetailModelData, so
                            // callers must handle that empty model as the invalid case.
                            return DataResult.Success(GSTDetailModel(GSTDetailModelData()))
                        }
                    }
                } catch (e: Exception) {
                    // An unreadable error body is reported as a plain server error.
                }
                // Any 5xx whose first error is missing, null or a different message ends here.
                DataResult.Failure(RequestErrorType.SERVER)
            }
            else -> DataResult.Failure(RequestErrorType.UNKNOWN)
        }
    }

    private companion object {
        const val VERIFICATION_URL = "https://gstapp.example/api/ns/ewaybill/valid"
    }
}
