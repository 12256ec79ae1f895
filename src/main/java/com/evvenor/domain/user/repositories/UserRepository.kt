/*
 * Declares a suspending read and write of one optional current user.
 */
package com.evvenor.domain.user.repositories

import com.evvenor.domain.user.models.User

interface UserRepository {
    suspend fun getUser(): User?

    suspend fun setUser(user: User)
}
