/*
 * Holds a user's name and phone as an immutable value with structural equality.
 */
package com.evvenor.domain.user.models

data class User(
    val name: String,
    val phone: String
)
