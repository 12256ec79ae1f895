/*
 * Holds a single nullable PendingReview, written and read through OrderRepositoryImpl.
 */
package com.evvenor.domain.orders.stores

import com.evvenor.domain.orders.models.PendingReview

interface PendingReviewStore {
    suspend fun setPendingReview(pendingReview: PendingReview?)
    suspend fun getPendingReview(): PendingReview?
}
