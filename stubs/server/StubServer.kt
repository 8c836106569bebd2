// Stand-in for the two servers the app calls (the auth service and the GSTIN service), answered
// on this machine through a Ktor MockEngine that replaces the app's HTTP engine. Not the real services.
package server

import android.util.Log
import auth.model.OtpRequestBody
import auth.model.VerifyRequestDto
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.MockRequestHandleScope
import io.ktor.client.engine.mock.respond
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.http.headersOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlin.random.Random

object StubServer {
    private val json = Json { ignoreUnknownKeys = true }

    /** The OTP last issued for each phone number. */
    val otps = mutableMapOf<String, String>()

    /** GSTIN -> the "data" object the GSTIN service answers, read from gstin-records.json. */
    private val records: Map<String, JsonObject> by lazy {
        val text = StubServer::class.java.getResourceAsStream("/server/gstin-records.json")!!.bufferedReader().readText()
        json.parseToJsonElement(text).jsonObject.mapValues { it.value.jsonObject }
    }

    fun engine() = MockEngine { request ->
        when (request.url.encodedPath) {
            "/api/ns/auth/check-user" -> checkUser(request)
            "/api/ns/auth/login" -> login(request)
            "/api/ns/ewaybill/valid" -> gstin(request.url.parameters["gstin"].orEmpty())
            else -> reply(HttpStatusCode.NotFound, """{"errors":["Not found"]}""")
        }
    }

    private fun MockRequestHandleScope.checkUser(request: HttpRequestData): HttpResponseData {
        val body = json.decodeFromString<OtpRequestBody>(request.bodyText())
        val otp = Random.nextInt(1000, 10000).toString()
        otps[body.phone] = otp
        Log.i("StubServer", "OTP for ${body.phone}: $otp")
        println("StubServer: OTP for ${body.phone}: $otp")
        return reply(HttpStatusCode.OK, """{"message":"OTP sent"}""")
    }

    private fun MockRequestHandleScope.login(request: HttpRequestData): HttpResponseData {
        val text = request.bodyText()
        // Without a body (a sign-in already made elsewhere) a token is issued as it is.
        val phone = if (text.isBlank()) null else json.decodeFromString<VerifyRequestDto>(text).let { dto ->
            if (dto.otp == null || otps[dto.mobile] != dto.otp) {
                return reply(HttpStatusCode.UnprocessableEntity, """{"errors":["Incorrect OTP"]}""")
            }
            dto.mobile
        }
        val token = "token-" + Random.nextLong(1L shl 40).toString(16)
        return reply(HttpStatusCode.OK, """{"data":{"auth_token":"$token","phone":${phone?.let { "\"$it\"" }}}}""")
    }

    private fun MockRequestHandleScope.gstin(gstin: String): HttpResponseData {
        val record = records[gstin.uppercase()]
            ?: return if (Regex("[0-9]{2}[A-Z0-9]{13}").matches(gstin.uppercase())) {
                reply(HttpStatusCode.InternalServerError, """{"errors":["Error when validating gstin"]}""")
            } else {
                reply(HttpStatusCode.UnprocessableEntity, """{"errors":["Invalid request"]}""")
            }
        return reply(HttpStatusCode.OK, """{"data":$record,"message":"Success","statusCode":200}""")
    }

    private fun HttpRequestData.bodyText(): String = when (val content = body) {
        is OutgoingContent.ByteArrayContent -> content.bytes().decodeToString()
        else -> ""
    }

    private fun MockRequestHandleScope.reply(status: HttpStatusCode, text: String) =
        respond(text, status, headersOf(HttpHeaders.ContentType, "application/json"))
}
