/*
 * Checks that kotlinx.serialization decodes the login and GSTIN-detail response bodies, using the
 * same lenient settings as the view-model test. It covers a required field and nested nullable
 * address objects.
 */
package fennodex.home

import auth.model.OtpResponseModel
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ModelJsonTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun loginResponseDecodes() {
        // The JSON key `auth_token` maps to `authToken`.
        val model = json.decodeFromString<OtpResponseModel>("""{"data":{"auth_token":"t-1","phone":"9876543210"}}""")
        assertEquals("t-1", model.data.authToken)
        assertEquals("9876543210", model.data.phone)
    }

    @Test(expected = SerializationException::class)
    fun loginResponseWithoutTokenFails() {
        // With `auth_token` absent, decoding throws, so that field is required.
        json.decodeFromString<OtpResponseModel>("""{"data":{"phone":"9876543210"}}""")
    }

    @Test
    fun gstinDetailDecodesWithAddress() {
        // Keys without matching model fields, such as `status`, `st`, `nature` and `statusCode`,
        // are dropped because of `ignoreUnknownKeys`; `bnm` is read as `buildingName` and `loc` as
        // `location`.
        val model = json.decodeFromString<GSTDetailModel>(
            """{"data":{"is_valid_gstin":true,"legalName":"Acme Traders","status":"Active",
               "primaryAddress":{"addr":{"flno":"2","bnm":"Sun Plaza","city":"Pune","st":"MH"},"nature":"Retail"},
               "addresses":[{"addr":{"loc":"Kothrud"},"ntr":"Office"}]},"statusCode":200}"""
        )
        val data = model.data!!
        assertEquals(true, data.isValidGstIn)
        assertEquals("Acme Traders", data.legalName)
        assertEquals("Sun Plaza", data.primaryAddress!!.addr!!.buildingName)
        assertEquals("Pune", data.primaryAddress!!.addr!!.city)
        assertEquals("Kothrud", data.addresses!![0]!!.address!!.location)
    }
}
