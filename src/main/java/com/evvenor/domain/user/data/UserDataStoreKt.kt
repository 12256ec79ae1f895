@file:JvmName("UserDataStoreKt")

package com.evvenor.domain.user.data

import com.evvenor.domain.user.models.User

/**
 * Changing this key orphans users already saved under the old name.
 */
internal const val KEY_USER = "user"

/**
 * Maps name to username and phone to phoneNumber.
 */
internal fun UserData(user: User) = UserData(
    user.name,
    user.phone,
)

internal fun User(user: UserData) = User(
    user.username,
    user.phoneNumber,
)
