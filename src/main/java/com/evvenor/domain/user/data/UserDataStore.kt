/*
 * Keeps one User as a JSON string under a single preferences key, with an in-memory cache in
 * front. setUser writes to the DataStore and then caches, while getUser serves the cache or reads
 * the stored snapshot once.
 */
package com.evvenor.domain.user.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import com.evvenor.domain.user.models.User
import com.evvenor.domain.user.stores.UserStore

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal const val KEY_USER = "user"

/**
 * Maps fields by position, so they must line up with UserData's constructor order.
 */
internal fun UserData(user: User) = UserData(
    user.name,
    user.phone,
)

internal fun User(user: UserData) = User(
    user.username,
    user.phoneNumber,
)

class UserDataStore(
    private val dataStore: DataStore<Preferences>,
) : UserStore {
    private var cachedUser: User? = null
    private val userKey = stringPreferencesKey(KEY_USER)

    override suspend fun getUser(): User? {
        // A missing user is never cached, so each call reads storage again until a user is saved.
        return cachedUser ?: loadUserInfo()?.also {
            cachedUser = it
        }
    }

    override suspend fun setUser(user: User) {
        saveUserInfo(user)
        // Cached only after the edit returns, so a failed write leaves the old cached value.
        cachedUser = user
    }

    private suspend fun loadUserInfo(): User? {
        // first() takes the current snapshot and stops collecting.
        val serialized = dataStore.data
            .map { currentPreferences -> currentPreferences[userKey] }
            .first() ?: return null
        val userData = Json.decodeFromString<UserData>(serialized)
        return User(userData)
    }

    private suspend fun saveUserInfo(user: User) {
        val userData = UserData(user)
        val serialized = Json.encodeToString(userData)

        dataStore.edit { currentPreferences ->
            currentPreferences[userKey] = serialized
        }
    }
}
