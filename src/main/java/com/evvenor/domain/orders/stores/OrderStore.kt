/*
 * Storage contract behind OrderRepositoryImpl for orders, promo codes, payment details and
 * reviews, while pending reviews live in PendingReviewStore instead. Its nullable promo lookup
 * result passes back unchanged.
 */
package com.evvenor.domain.orders.stores

import com.evvenor.domain.orders.models.NewOrder
import com.evvenor.domain.orders.models.Order
import com.evvenor.domain.orders.models.PaymentDetails
import com.evvenor.domain.orders.models.PromoCode
import com.evvenor.domain.orders.models.Review

interface OrderStore {
    suspend fun validatePromoCode(promoCode: String): PromoCode?
    suspend fun createNew(newOrder: NewOrder): Long
    suspend fun getById(id: Long): Order
    suspend fun getPaymentDetails(orderId: Long): PaymentDetails
    suspend fun review(orderId: Long, review: Review)
}
