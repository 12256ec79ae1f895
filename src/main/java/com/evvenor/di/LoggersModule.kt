/*
 * Supplies the app's Logger, which is backed by Timber.
 */
package com.evvenor.di

import com.evvenor.domain.logging.Logger
import com.evvenor.logging.TimberLogger

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/** The module responsible for all logger dependencies. */
@Module
@InstallIn(SingletonComponent::class)
object LoggersModule {
    /**
     * Singleton, so every class that asks for a Logger shares one instance.
     */
    @Provides
    @Singleton
    fun provideLogger(): Logger = TimberLogger()
}
