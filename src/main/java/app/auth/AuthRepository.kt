/*
 * Wraps the auth service's endpoints as suspend calls and stores login details in preferences.
 * Each network method checks connectivity, posts JSON, maps transport exceptions and HTTP status
 * codes to RequestErrorType, and returns a DataResult instead of throwing. The three network
 * methods repeat the same error handling, so a change to it must be made in each of them. The save
 * methods write phone or email, a fixed country code and any returned token to PreferencesHolder.
 */
package app.auth

import auth.model.OtpModel
import auth.model.OtpRequestBody
import auth.model.OtpResponseModel
import auth.model.VerifyRequestDto
import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.json.JsonObject
import java.net.SocketTimeoutException
import java.nio.channels.UnresolvedAddressException
import network.NetworkMonitor
import prefs.PreferencesHolder

/**
 * clientConfig is only a constructor parameter, not a property, so no method below can read it.
 */
class AuthRepository(
    private val httpClient: HttpClient,
    private val networkMonitor: NetworkMonitor,
    clientConfig: ClientConfig,
    private val preferences: PreferencesHolder
) {

    /**
     * Returns the parsed JSON object on success; every failure, including no connectivity, comes
     * back as DataResult.Failure rather than an exception.
     */
    suspend fun checkUser(
        phone: String,
        countryCode: Int
    ): DataResult<JsonObject, RequestErrorType> {

        // Fails fast without any network call when the monitor reports no connection.
        if (!networkMonitor.isConnected) {
            return DataResult.Failure(RequestErrorType.NO_INTERNET)
        }

        // The post only raises transport errors; a non-2xx reply returns normally and is
        // classified by the status mapping below.
        val response: HttpResponse = try {
            httpClient.post("https://auth-service.example/api/ns/auth/check-user") {
                setBody(OtpRequestBody(phone = phone, countryCode = countryCode))
                contentType(ContentType.Application.Json)
            }
        } catch (e: SocketTimeoutException) {
            return DataResult.Failure(RequestErrorType.REQUEST_TIMEOUT)
        } catch (e: UnresolvedAddressException) {
            return DataResult.Failure(RequestErrorType.NO_INTERNET)
        } catch (e: Exception) {
            // Rethrow if the coroutine was cancelled
            currentCoroutineContext().ensureActive()
            // Reached only for a live coroutine; a cancelled one has already rethrown from
            // ensureActive, so cancellation never becomes UNKNOWN.
            return DataResult.Failure(RequestErrorType.UNKNOWN)
        }

        // Maps the numeric status, for example 204 to a body parse, 503 to SERVER and 404 to
        // UNKNOWN through the else branch.
        return when (response.status.value) {
            in 200..299 -> {
                try {
                    val data: JsonObject = response.body()
                    DataResult.Success(data)
                } catch (e: NoTransformationFoundException) {
                    DataResult.Failure(RequestErrorType.SERIALIZATION)
                }
            }

            // These exact codes are checked before the 5xx range; any other 4xx code falls through
            // to UNKNOWN.
            401 -> DataResult.Failure(RequestErrorType.UNAUTHORIZED)
            422 -> DataResult.Failure(RequestErrorType.UNPROCESSABLE_ENTITY)
            408 -> DataResult.Failure(RequestErrorType.REQUEST_TIMEOUT)
            429 -> DataResult.Failure(RequestErrorType.TOO_MANY_REQUESTS)
            in 500..599 -> DataResult.Failure(RequestErrorType.SERVER)

            else -> DataResult.Failure(RequestErrorType.UNKNOWN)
        }
    }

    suspend fun saveEmail(email: String, model: OtpModel) {
        preferences.setEmail(email)
        // The country code is written as the fixed value 91, whatever country code was used
        // earlier.
        preferences.setCountryCode(91)
        // A null token leaves any previously stored token in place.
        model.token?.let {
            preferences.setToken(it)
        }
    }

    /**
     * Same writes as saveEmail, but stores the phone number instead of the email.
     */
    suspend fun savePhoneNumber(phone: String, model: OtpModel) {
        preferences.setPhoneNumber(phone)
        preferences.setCountryCode(91)
        model.token?.let {
            preferences.setToken(it)
        }
    }


    /**
     * Posts to the login endpoint with a JSON content type and no request body, then decodes an
     * OtpResponseModel.
     */
    suspend fun login(
    ): DataResult<OtpResponseModel, RequestErrorType> {

        if (!networkMonitor.isConnected) {
            return DataResult.Failure(RequestErrorType.NO_INTERNET)
        }

        val response: HttpResponse = try {
            httpClient.post("https://auth-service.example/api/ns/auth/login") {
                contentType(ContentType.Application.Json)
            }
        } catch (e: SocketTimeoutException) {
            return DataResult.Failure(RequestErrorType.REQUEST_TIMEOUT)
        } catch (e: UnresolvedAddressException) {
            return DataResult.Failure(RequestErrorType.NO_INTERNET)
        } catch (e: Exception) {
            // Rethrow if the coroutine was cancelled
            currentCoroutineContext().ensureActive()
            return DataResult.Failure(RequestErrorType.UNKNOWN)
        }

        return when (response.status.value) {
            in 200..299 -> {
                try {
                    val data: OtpResponseModel = response.body()
                    DataResult.Success(data)
                } catch (e: NoTransformationFoundException) {
                    DataResult.Failure(RequestErrorType.SERIALIZATION)
                }
            }

            401 -> DataResult.Failure(RequestErrorType.UNAUTHORIZED)
            422 -> DataResult.Failure(RequestErrorType.UNPROCESSABLE_ENTITY)
            408 -> DataResult.Failure(RequestErrorType.REQUEST_TIMEOUT)
            429 -> DataResult.Failure(RequestErrorType.TOO_MANY_REQUESTS)
            in 500..599 -> DataResult.Failure(RequestErrorType.SERVER)

            else -> DataResult.Failure(RequestErrorType.UNKNOWN)
        }
    }


    /**
     * Sends the OTP check to the same login endpoint that login uses, distinguished only by the
     * request body.
     */
    suspend fun verifyOtp(
        mobile:String,
        otp:String,
        countryCode:Int
    ):DataResult<OtpResponseModel,RequestErrorType>
    {
        if(!networkMonitor.isConnected)
        {
            return DataResult.Failure(RequestErrorType.NO_INTERNET)
        }
        // Builds a mobile-based request: email and referrerCode are always null and source is
        // always the fixed string gstin_verification.
        val request:VerifyRequestDto= VerifyRequestDto(
            email = null ,
            mobile = mobile,
            countryCode = countryCode,
            otp = otp,
            referrerCode = null,
            source = "gstin_verification"
        )
        val response:HttpResponse = try {
            httpClient.post("https://auth-service.example/api/ns/auth/login"){
               setBody(
                   request
               )
               contentType(ContentType.Application.Json)
            }
        }catch (e: SocketTimeoutException) {
            return DataResult.Failure(RequestErrorType.REQUEST_TIMEOUT)
        } catch (e: UnresolvedAddressException) {
            return DataResult.Failure(RequestErrorType.NO_INTERNET)
        } catch (e: Exception) {
            // Rethrow if the coroutine was cancelled
            currentCoroutineContext().ensureActive()
            return DataResult.Failure(RequestErrorType.UNKNOWN)
        }
        // Uses the same status-to-error mapping as checkUser and login, so 2xx decodes an
        // OtpResponseModel and 429 yields TOO_MANY_REQUESTS.
        return when(response.status.value)
               {
                   in 200..299 ->{
                       try {
                           val data: OtpResponseModel = response.body()
                           DataResult.Success(data)
                       } catch (e: NoTransformationFoundException) {
                           DataResult.Failure(RequestErrorType.SERIALIZATION)
                       }

                   }
                   401 -> DataResult.Failure(RequestErrorType.UNAUTHORIZED)
                   422 -> DataResult.Failure(RequestErrorType.UNPROCESSABLE_ENTITY)
                   408 -> DataResult.Failure(RequestErrorType.REQUEST_TIMEOUT)
                   429 -> DataResult.Failure(RequestErrorType.TOO_MANY_REQUESTS)
                   in 500..599 -> DataResult.Failure(RequestErrorType.SERVER)

                   else -> DataResult.Failure(RequestErrorType.UNKNOWN)
               }
    }
}
