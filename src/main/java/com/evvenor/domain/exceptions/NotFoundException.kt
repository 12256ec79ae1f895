/*
 * Gateway exception subtype whose constructor requires both a message and a cause.
 */
package com.evvenor.domain.exceptions

class NotFoundException(
    message: String,
    cause: Throwable,
) : GatewayException(message, cause)
