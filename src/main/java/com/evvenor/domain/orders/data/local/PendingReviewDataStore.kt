/*
 * Persists at most one pending review as a JSON string under a single Preferences DataStore key.
 * Reads take the current stored value and decode it. Writes either encode the review and store it,
 * or remove the key when given null. The two top-level converters map between PendingReview and
 * its serializable PendingReviewData.
 */
package com.evvenor.domain.orders.data.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.evvenor.domain.orders.models.PendingReview
import com.evvenor.domain.orders.stores.PendingReviewStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

private const val KEY_PENDING_REVIEW = "pending_review"

class PendingReviewDataStore(private val dataStore: DataStore<Preferences>) :
    PendingReviewStore {
    private val pendingReviewKey = stringPreferencesKey(KEY_PENDING_REVIEW)

    override suspend fun getPendingReview(): PendingReview? {
        // first() reads only the current value rather than observing changes; a missing key gives
        // null, and malformed JSON makes decodeFromString throw.
        return dataStore.data.map { it[pendingReviewKey] }.first()
            ?.let {
                PendingReview(Json.decodeFromString<PendingReviewData>(it))
            }
    }

    /**
     * Null clears the key so later reads return null; a non-null review overwrites any earlier
     * one.
     */
    override suspend fun setPendingReview(pendingReview: PendingReview?) {
        if (pendingReview == null) {
            dataStore.edit { it.remove(pendingReviewKey) }
        } else {
            val data = PendingReviewData(pendingReview)
            val str = Json.encodeToString(data)
            dataStore.edit { it[pendingReviewKey] = str }
        }
    }
}

internal fun PendingReviewData(pendingReview: PendingReview): PendingReviewData =
    PendingReviewData(pendingReview.orderId, pendingReview.timestamp)

internal fun PendingReview(pendingReview: PendingReviewData): PendingReview =
    PendingReview(pendingReview.orderId, pendingReview.timestamp)
