/*
 * Supplies the server host string from HttpClientModule.INSTANCE through a single shared factory
 * object, since it needs no inputs.
 */
package com.evvenor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpClientModule_ProvideServerHostFactory implements Factory<String> {
  @Override
  public String get() {
    return provideServerHost();
  }

  public static HttpClientModule_ProvideServerHostFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideServerHost() {
    return Preconditions.checkNotNullFromProvides(HttpClientModule.INSTANCE.provideServerHost());
  }

  /**
   * The nested holder class delays building the shared factory until create() first touches it,
   * and class initialization makes that happen once even across threads.
   */
  private static final class InstanceHolder {
    private static final HttpClientModule_ProvideServerHostFactory INSTANCE = new HttpClientModule_ProvideServerHostFactory();
  }
}
