package com.evvenor.domain.user.data

import kotlinx.serialization.Serializable

/**
 * Private to this file, so only code in this file can serialize it.
 */
@Serializable
private data class UserData(
    val username: String,
    val phoneNumber: String
)
