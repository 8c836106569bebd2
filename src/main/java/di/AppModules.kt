/*
 * Declares the Koin graph: one shared HTTP client, the context-backed holders, the repository and
 * the validator as single instances, and the two view models. get() fills constructor arguments by
 * type, so each parameter type needs exactly one definition here.
 */
package di

import app.auth.AuthRepository
import app.auth.ClientConfig
import app.auth.LoginViewModel
import device.ContextHolder
import fennodex.home.FennoDexViewModel
import fennodex.home.GstinValidator
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import network.NetworkMonitor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import prefs.PreferencesHolder

object AppModules {
    val appModule = module {
        // The engine is its own definition, so that another one can take its place.
        single<HttpClientEngine> { OkHttp.create() }
        single {
            HttpClient(get<HttpClientEngine>()) {
                install(ContentNegotiation) {
                    // Unknown JSON fields are ignored, so extra fields in a response do not make
                    // decoding fail.
                    json(Json { ignoreUnknownKeys = true })
                }
                install(HttpTimeout) {
                    // Each request gets 30 seconds in total.
                    requestTimeoutMillis = 30_000
                }
            }
        }
        single { ContextHolder(androidContext()) }
        single { NetworkMonitor(androidContext()) }
        single { PreferencesHolder(androidContext()) }
        single { ClientConfig() }
        // The four get() calls each resolve by the type of the matching parameter.
        single { AuthRepository(get(), get(), get(), get()) }
        single { GstinValidator(get(), get()) }
        // Declared with viewModel rather than single, so instances follow each owner's ViewModel
        // lifecycle.
        viewModel { LoginViewModel(get()) }
        viewModel { FennoDexViewModel(get(), get(), get(), get()) }
    }
}
