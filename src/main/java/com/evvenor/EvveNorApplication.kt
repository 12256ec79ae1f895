/*
 * Sets up the app process: Hilt injects a worker factory that WorkManager's configuration hands
 * out, and startup turns on Bugsnag crash reporting and then plants a Timber tree so later Timber
 * log calls reach it.
 */
package com.evvenor

import android.util.Log

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration

import com.bugsnag.android.Bugsnag
import com.evvenor.logging.BugsnagTree

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

import timber.log.Timber

/** The main application responsible for dependency injection as well as logging integrations. */
@HiltAndroidApp
class EvveNorApplication : Hilt_EvveNorApplication(), Configuration.Provider {
    @Inject lateinit var workerFactory: HiltWorkerFactory

    override fun onCreate() {
        // Hilt's generated base class injects fields here, so workerFactory is set only after this
        // returns.
        super.onCreate()
        initializeBugsnag()
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder()
        .setMinimumLoggingLevel(Log.DEBUG)
        .setWorkerFactory(workerFactory)
        .build()

    private fun initializeBugsnag() {
        // Settings are loaded from the manifest, and the release stage is then set per build from
        // BuildConfig.
        Bugsnag.start(this, com.bugsnag.android.Configuration.load(this).apply {
            releaseStage = BuildConfig.BUGSNAG_ENVIRONMENT
        })

        Timber.plant(BugsnagTree())
    }
}
