/*
 * Stores the tutorial-viewed flag as a boolean in a Preferences DataStore.
 */
package com.evvenor.domain.tutorial.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.evvenor.domain.tutorial.stores.TutorialStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

private const val KEY_TUTORIAL_VIEWED = "tutorial_viewed"

class TutorialDataStore(private val dataStore: DataStore<Preferences>) : TutorialStore {

    /**
     * Both methods use this key, so they share one entry.
     */
    private val tutorialViewed = booleanPreferencesKey(KEY_TUTORIAL_VIEWED)

    override suspend fun getTutorialViewed(): Boolean {
        // Reads one snapshot; an absent key, as before any write, reads as false.
        return dataStore.data
            .map { it[tutorialViewed] ?: false }
            .first()
    }

    override suspend fun setTutorialViewed(viewed: Boolean) {
        // edit updates atomically and suspends until the change is persisted.
        dataStore.edit { preferences ->
            preferences[tutorialViewed] = viewed
        }
    }

}
