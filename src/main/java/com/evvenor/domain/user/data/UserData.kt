package com.evvenor.domain.user.data

import kotlinx.serialization.Serializable

/**
 * Internal to the module, so the user data store and its converters can serialize it.
 */
@Serializable
internal data class UserData(
    val username: String,
    val phoneNumber: String
)
