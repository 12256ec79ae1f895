/*
 * Routes Ktor HTTP client log lines to Timber at debug level under one fixed tag, which defaults
 * to HttpClient.
 */
package com.evvenor.logging

import io.ktor.client.plugins.logging.Logger
import timber.log.Timber

class TimberKtorLogger(private val tag: String = "HttpClient") : Logger {
    override fun log(message: String) {
        Timber.tag(tag).d(message)
    }
}
