/*
 * Order operations for callers: checking a promo code, creating an order and getting back a Long,
 * fetching an order or its payment details, and posting a review. It also holds at most one
 * pending review, which callers set or replace, including with null.
 */
package com.evvenor.domain.orders.repositories

import com.evvenor.domain.orders.models.NewOrder
import com.evvenor.domain.orders.models.Order
import com.evvenor.domain.orders.models.PaymentDetails
import com.evvenor.domain.orders.models.PendingReview
import com.evvenor.domain.orders.models.PromoCode
import com.evvenor.domain.orders.models.Review

interface OrderRepository {
    suspend fun validatePromoCode(promoCode: String): PromoCode?
    suspend fun create(newOrder: NewOrder): Long
    suspend fun getById(id: Long): Order
    suspend fun getPaymentDetails(orderId: Long): PaymentDetails
    suspend fun setPendingReview(pendingReview: PendingReview?)
    suspend fun getPendingReview(): PendingReview?
    suspend fun review(orderId: Long, review: Review)
}
