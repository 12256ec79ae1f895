/*
 * Adapts the domain Logger interface to Timber, mapping each level to Timber's matching call with
 * either a throwable or a message, so the output goes wherever the planted Timber trees send it.
 */
package com.evvenor.logging

import com.evvenor.domain.logging.Logger

class TimberLogger : Logger {
    override fun debug(t: Throwable) = timber.log.Timber.d(t)
    override fun debug(message: String) = timber.log.Timber.d(message)
    /**
     * Only debug accepts a tag, and the tag applies to this one call.
     */
    override fun debug(tag: String, message: String) = timber.log.Timber.tag(tag).d(message)

    override fun error(t: Throwable) = timber.log.Timber.e(t)
    override fun error(message: String) = timber.log.Timber.e(message)

    override fun info(t: Throwable) = timber.log.Timber.i(t)
    override fun info(message: String) = timber.log.Timber.i(message)

    override fun warning(t: Throwable) = timber.log.Timber.w(t)
    override fun warning(message: String) = timber.log.Timber.w(message)
}
