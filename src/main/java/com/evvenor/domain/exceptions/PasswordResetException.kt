/*
 * Gateway exception subtype built from a cause alone, with no message.
 */
package com.evvenor.domain.exceptions

class PasswordResetException (cause: Throwable) : GatewayException(cause)
