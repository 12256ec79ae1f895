/*
 * Implements the repository by handing each read and write straight to a UserStore, with no
 * caching or mapping of its own.
 */
package com.evvenor.domain.user.repositories.impl

import com.evvenor.domain.user.models.User
import com.evvenor.domain.user.repositories.UserRepository
import com.evvenor.domain.user.stores.UserStore

class UserRepositoryImpl(private val store: UserStore) : UserRepository {
    override suspend fun getUser(): User? {
        return store.getUser()
    }

    override suspend fun setUser(user: User) {
        return store.setUser(user)
    }
}
