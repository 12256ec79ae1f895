/*
 * Open base exception built from a cause, a message, or both.
 */
package com.evvenor.domain.exceptions

open class GatewayException : Exception {
    constructor(
        cause: Throwable
    ) : super(cause)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(message: String) : super(message)
}
