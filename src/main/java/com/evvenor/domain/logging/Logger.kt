/*
 * Declares logging at debug, info, warning and error levels, each taking a message string or a
 * Throwable.
 */
package com.evvenor.domain.logging

interface Logger {
    fun debug(tag: String, message: String)
    fun debug(message: String)
    fun info(t: Throwable)
    fun info(message: String)
    fun warning(t: Throwable)
    fun warning(message: String)
    fun debug(t: Throwable)
    fun error(t: Throwable)
    fun error(message: String)
}
