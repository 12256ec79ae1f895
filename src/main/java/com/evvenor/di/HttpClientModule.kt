package com.evvenor.di

import com.evvenor.BuildConfig
import com.evvenor.logging.TimberKtorLogger

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.serialization.kotlinx.json.json

import javax.inject.Named
import javax.inject.Singleton

import kotlinx.serialization.json.Json

private const val SERVER_HOST = "ServerHost"
const val API_CLIENT = "ApiClient"
const val GEOCODING_CLIENT = "GeocodingClient"

/** Setting that replaces [BuildConfig.SERVER_HOST], in the same form ("host:port/path"). */
private const val SERVER_HOST_PROPERTY = "evvenor.serverHost"

/** Setting ("host:port") that sends every geocoding request to that host over plain http. */
private const val GEOCODING_HOST_PROPERTY = "evvenor.geocodingHost"

/** The module responsible for the HTTP clients of the app's server and of geocoding. */
@Module
@InstallIn(SingletonComponent::class)
object HttpClientModule {
    /**
     * Responses carry more fields than the models read, so unknown keys are skipped.
     */
    private val jsonFormat = Json { ignoreUnknownKeys = true }

    @Provides
    @Named(SERVER_HOST)
    fun provideServerHost(): String = System.getProperty(SERVER_HOST_PROPERTY) ?: BuildConfig.SERVER_HOST

    /**
     * Requests name only their action as a relative path, which is resolved against the server
     * host, so "order.create" goes to http://<serverHost>/order.create.
     */
    @Provides
    @Singleton
    @Named(API_CLIENT)
    fun provideApiHttpClient(@Named(SERVER_HOST) serverHost: String): HttpClient = HttpClient(OkHttp) {
        installCommon()
        defaultRequest {
            url("http://$serverHost/")
        }
    }

    /**
     * Requests carry the absolute geocoding URL; the host setting, when present, only swaps the
     * scheme, host and port.
     */
    @Provides
    @Singleton
    @Named(GEOCODING_CLIENT)
    fun providesGeocodingHttpClient(): HttpClient = HttpClient(OkHttp) {
        installCommon()
        System.getProperty(GEOCODING_HOST_PROPERTY)?.let { host ->
            val target = Url("http://$host")
            install(createClientPlugin("GeocodingHost") {
                onRequest { request, _ ->
                    request.url.protocol = URLProtocol.HTTP
                    request.url.host = target.host
                    request.url.port = target.port
                }
            })
        }
    }

    private fun HttpClientConfig<*>.installCommon() {
        install(ContentNegotiation) {
            json(jsonFormat)
        }
        install(Logging) {
            logger = TimberKtorLogger()
        }
    }
}
