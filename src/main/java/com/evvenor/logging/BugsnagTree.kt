/*
 * Forwards Timber logs of error, warning and info priority to Bugsnag as handled reports, mapping
 * each priority to the matching Bugsnag severity.
 */
package com.evvenor.logging

import android.util.Log
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import timber.log.Timber

class BugsnagTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        when (priority) {
            // Only the throwable is reported: a call with no throwable returns early, and the tag
            // and message are never sent; debug, verbose and assert priorities are ignored.
            Log.ERROR -> Bugsnag.notify(t ?: return) { event ->
                event.severity = Severity.ERROR
                // Returning true from the callback keeps the event so Bugsnag sends it.
                return@notify true
            }
            Log.WARN -> Bugsnag.notify(t ?: return) { event ->
                event.severity = Severity.WARNING
                return@notify true
            }
            Log.INFO -> Bugsnag.notify(t ?: return) { event ->
                event.severity = Severity.INFO
                return@notify true
            }
            else -> {}
        }
    }
}
