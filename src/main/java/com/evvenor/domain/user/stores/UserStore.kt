/*
 * Declares the storage contract that the repository delegates to: a suspending get that may return
 * null, and a suspending set.
 */
package com.evvenor.domain.user.stores

import com.evvenor.domain.user.models.User

interface UserStore {
    suspend fun getUser(): User?

    suspend fun setUser(user: User)
}
