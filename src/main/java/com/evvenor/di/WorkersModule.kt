package com.evvenor.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The module responsible for background worker dependencies. The app has no worker yet, so it
 * binds nothing; the worker factory map itself is declared by androidx.hilt's module.
 */
@Module
@InstallIn(SingletonComponent::class)
object WorkersModule
