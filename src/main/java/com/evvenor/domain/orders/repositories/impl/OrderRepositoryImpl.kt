/*
 * Implements OrderRepository by forwarding each call unchanged to one of two stores: the
 * pending-review calls go to PendingReviewStore, and all the others go to OrderStore. It keeps no
 * state of its own, so results, nulls and thrown errors all come straight from the stores.
 */
package com.evvenor.domain.orders.repositories.impl

import com.evvenor.domain.orders.models.NewOrder
import com.evvenor.domain.orders.models.Order
import com.evvenor.domain.orders.models.PaymentDetails
import com.evvenor.domain.orders.models.PendingReview
import com.evvenor.domain.orders.models.PromoCode
import com.evvenor.domain.orders.models.Review
import com.evvenor.domain.orders.repositories.OrderRepository
import com.evvenor.domain.orders.stores.OrderStore
import com.evvenor.domain.orders.stores.PendingReviewStore

class OrderRepositoryImpl(
    private val orderStore: OrderStore,
    private val pendingReviewStore: PendingReviewStore,
) : OrderRepository {
    /**
     * A null result comes straight from the store, and no fallback lookup is made.
     */
    override suspend fun validatePromoCode(promoCode: String): PromoCode? {
        return orderStore.validatePromoCode(promoCode)
    }

    /**
     * create maps to the store's createNew, and the store's Long is returned as is.
     */
    override suspend fun create(newOrder: NewOrder): Long {
        return orderStore.createNew(newOrder)
    }

    override suspend fun getById(id: Long): Order {
        return orderStore.getById(id)
    }

    override suspend fun getPaymentDetails(orderId: Long): PaymentDetails {
        return orderStore.getPaymentDetails(orderId)
    }

    /**
     * Passing null forwards null, so the store decides what an absent review means.
     */
    override suspend fun setPendingReview(pendingReview: PendingReview?) {
        pendingReviewStore.setPendingReview(pendingReview)
    }

    override suspend fun getPendingReview(): PendingReview? {
        return pendingReviewStore.getPendingReview()
    }

    override suspend fun review(orderId: Long, review: Review) {
        orderStore.review(orderId, review)
    }
}
