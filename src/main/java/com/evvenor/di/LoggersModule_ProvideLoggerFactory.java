/*
 * Supplies the Logger from LoggersModule.INSTANCE; needing no inputs, it hands out one shared
 * factory object from InstanceHolder.
 */
package com.evvenor.di;

import com.evvenor.domain.logging.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggersModule_ProvideLoggerFactory implements Factory<Logger> {
  @Override
  public Logger get() {
    return provideLogger();
  }

  public static LoggersModule_ProvideLoggerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Logger provideLogger() {
    // A null Logger from the module throws here rather than reaching injected callers.
    return Preconditions.checkNotNullFromProvides(LoggersModule.INSTANCE.provideLogger());
  }

  private static final class InstanceHolder {
    private static final LoggersModule_ProvideLoggerFactory INSTANCE = new LoggersModule_ProvideLoggerFactory();
  }
}
