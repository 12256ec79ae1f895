package com.evvenor.domain.gateway

import com.evvenor.domain.exceptions.GatewayException
import com.evvenor.domain.orders.data.remote.responses.Response
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.path
import java.util.concurrent.CancellationException

/**
 * Root level gateway implementation
 *
 * @param client [HttpClient]
 */
internal abstract class Gateway(val client: HttpClient) {

    /**
     * [GET] implementation
     *
     * @param path [String] - route
     * @param queryParams [Map]
     * @throws GatewayException
     */
    suspend inline fun <reified T> get(
        path: String,
        queryParams: Map<String, Any?> = emptyMap()
    ): T = request(path) {
        method = HttpMethod.Get
        // A null value adds no query parameter, so optional filters can be passed as null.
        queryParams.forEach {
            parameter(it.key, it.value)
        }
    }

    /**
     * Action implementation: the action names the route, the reply is read as a [Response]
     * envelope, and a false success flag is thrown like any other failure
     *
     * @param action [String] - route
     * @param method [HttpMethod]
     * @param parameters [Map] - query parameters
     * @param body [Any]    - request body
     * @throws GatewayException
     */
    suspend inline fun <reified T> get(
        action: String,
        method: HttpMethod,
        parameters: Map<String, Any?> = emptyMap(),
        body: Any = EmptyContent
    ): Response<T> = request<Response<T>>(action) {
        this.method = method
        parameters.forEach {
            parameter(it.key, it.value)
        }
        setBody(body)
    }.also {
        if (!it.success) throw GatewayException("Action $action failed")
    }

    /**
     * [POST] implementation
     *
     * @param path [String] - route
     * @param body [Any]    - request body
     * @throws GatewayException
     */
    suspend inline fun <reified T> post(
        path: String,
        body: Any = EmptyContent
    ): T = request(path) {
        method = HttpMethod.Post
        // With no body given, EmptyContent is sent and the request carries no payload.
        setBody(body)
    }

    /**
     * [PUT] implementation
     *
     * @param path [String] - route
     * @param body [Any]    - request body
     * @throws GatewayException
     */
    suspend inline fun <reified T> put(
        path: String,
        body: Any = EmptyContent
    ): T = request(path) {
        method = HttpMethod.Put
        setBody(body)
    }

    /**
     * [DELETE] implementation
     *
     * @param path [String] - route
     * @param body [Any]    - request body
     * @throws GatewayException
     */
    suspend inline fun <reified T> delete(
        path: String,
        body: Any = EmptyContent
    ): T = request(path) {
        method = HttpMethod.Delete
        setBody(body)
    }

    /**
     * Main request implementation
     * with [Content-Type] set to [application/json]
     *
     * @param path [String] - route
     * @param block [HttpRequestBuilder]
     * @throws GatewayException
     */
    suspend inline fun <reified T> request(
        path: String,
        block: HttpRequestBuilder.() -> Unit = { }
    ): T = try {
        client.request {
            url { path(path) }
            // JSON is the default content type for every verb, including GET and bodiless calls.
            contentType(ContentType.Application.Json)
            // The caller's block runs last, so it can override the method, path or content type
            // set above.
            block()
        }.body()
    } catch (e: GatewayException) {
        // A GatewayException raised inside the call is rethrown as is, so it is not wrapped a
        // second time by the catch-all below.
        throw e
    } catch (e: CancellationException) {
        // Cancellation reaches callers as is, so a cancelled caller stops and sees no failure.
        throw e
    } catch (e: Throwable) {
        // Every other failure, whether transport or serialization, reaches callers as a
        // GatewayException with the original as its cause.
        throw GatewayException(e)
    }
}
