/*
 * Keeps the terms-accepted flag as one boolean in the preferences DataStore. Reads take a single
 * snapshot, and writes go through an atomic edit.
 */
package com.evvenor.domain.terms.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.evvenor.domain.terms.stores.TermsStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

private const val KEY_TERMS_ACCEPTED = "terms_accepted"

class TermsDataStore(private val dataStore: DataStore<Preferences>) : TermsStore {

    private val termsAccepted = booleanPreferencesKey(KEY_TERMS_ACCEPTED)

    /**
     * Emits false until the flag has been written once, so a fresh install reads as not accepted.
     */
    override suspend fun getTermsAccepted(): Boolean {
        // first() takes the current snapshot and stops collecting, so the call returns one value
        // rather than following later changes.
        return dataStore.data
            .map { it[termsAccepted] ?: false }
            .first()
    }

    override suspend fun setTermsAccepted(accepted: Boolean) {
        // edit applies the change atomically and suspends until it is stored, so a read after it
        // sees the new flag.
        dataStore.edit { preferences ->
            preferences[termsAccepted] = accepted
        }
    }

}
