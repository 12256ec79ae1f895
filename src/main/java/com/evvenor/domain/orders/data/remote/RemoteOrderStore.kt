package com.evvenor.domain.orders.data.remote

import com.evvenor.domain.gateway.Gateway
import com.evvenor.domain.orders.data.remote.models.RemoteDiscount
import com.evvenor.domain.orders.data.remote.models.RemoteOrder
import com.evvenor.domain.orders.data.remote.models.RemoteOrderId
import com.evvenor.domain.orders.data.remote.models.RemotePaymentDetails
import com.evvenor.domain.orders.data.remote.models.toDomain
import com.evvenor.domain.orders.data.remote.requests.ReviewOrderRequest
import com.evvenor.domain.orders.data.remote.requests.toRemote
import com.evvenor.domain.orders.models.NewOrder
import com.evvenor.domain.orders.models.Order
import com.evvenor.domain.orders.models.PaymentDetails
import com.evvenor.domain.orders.models.PromoCode
import com.evvenor.domain.orders.models.Review
import com.evvenor.domain.orders.stores.OrderStore

import io.ktor.client.HttpClient
import io.ktor.http.HttpMethod

/**
 * Endpoint names that Gateway.get receives as its first argument; only the promo endpoint lacks
 * the order prefix.
 */
private const val ENDPOINT_CREATE = "order.create"
private const val ENDPOINT_GET = "order.get"
private const val ENDPOINT_REVIEW = "order.review"
private const val ENDPOINT_PAY = "order.pay"
private const val ENDPOINT_PROMO_CODE = "promo"

internal class RemoteOrderStore(httpClient: HttpClient) : Gateway(httpClient),
    OrderStore {
    /**
     * Posts the converted order as the body with an empty parameter map and returns the id carried
     * in the response data.
     */
    override suspend fun createNew(newOrder: NewOrder): Long {
        val response = get<RemoteOrderId>(
            ENDPOINT_CREATE,
            HttpMethod.Post,
            mapOf(),
            newOrder.toRemote()
        )
        if (!response.success)
            throw Exception("Error creating order")
        return response.data.id
    }

    /**
     * Sends the id as the order_id query parameter, then maps the RemoteOrder to the domain Order.
     */
    override suspend fun getById(id: Long): Order {
        val response =
        get<RemoteOrder>(
            ENDPOINT_GET,
            HttpMethod.Get,
            mapOf("order_id" to id)
        )
        if (!response.success)
            throw Exception("Error fetching order")
        return response.data.toDomain()
    }

    override suspend fun getPaymentDetails(orderId: Long): PaymentDetails {
        val response = get<RemotePaymentDetails>(
            ENDPOINT_PAY,
            HttpMethod.Get,
            mapOf("order_id" to orderId)
        )
        return response.data.toDomain()
    }

    /**
     * Copies only the comment and rating into the request; the response type is Unit? because only
     * the success flag is read.
     */
    override suspend fun review(orderId: Long, review: Review) {
        val request = ReviewOrderRequest(
            id = orderId,
            comment = review.comment,
            rating = review.rating
        )
        val response = get<Unit?>(
            ENDPOINT_REVIEW,
            HttpMethod.Post,
            parameters = mapOf<String, Any>(),
            body = request
        )
        if (!response.success)
            throw Exception("Error submitting review")
    }

    /**
     * Sends the code as the code query parameter; a value of 15 yields a PromoCode with
     * discountPercent 15, while 0 or -5 yields null.
     */
    override suspend fun validatePromoCode(promoCode: String): PromoCode? {
        val response = get<RemoteDiscount>(
            ENDPOINT_PROMO_CODE, HttpMethod.Get, parameters = mapOf("code" to promoCode)
        )
        // A non-positive discount means the code is not valid
        return if (response.data.value <= 0)
            null
        else PromoCode(
            discountPercent = response.data.value,
            code = promoCode
        )
    }
}
