/*
 * Supplies an HttpClient by reading a server host string from its provider on each get() and
 * passing it to HttpClientModule.INSTANCE.provideApiHttpClient through the static
 * provideApiHttpClient.
 */
package com.evvenor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class HttpClientModule_ProvideApiHttpClientFactory implements Factory<HttpClient> {
  private final Provider<String> serverHostProvider;

  public HttpClientModule_ProvideApiHttpClientFactory(Provider<String> serverHostProvider) {
    this.serverHostProvider = serverHostProvider;
  }

  @Override
  public HttpClient get() {
    return provideApiHttpClient(serverHostProvider.get());
  }

  public static HttpClientModule_ProvideApiHttpClientFactory create(
      Provider<String> serverHostProvider) {
    return new HttpClientModule_ProvideApiHttpClientFactory(serverHostProvider);
  }

  public static HttpClient provideApiHttpClient(String serverHost) {
    // Fails with a NullPointerException if the module returns null, so injected clients are never
    // null.
    return Preconditions.checkNotNullFromProvides(HttpClientModule.INSTANCE.provideApiHttpClient(serverHost));
  }
}
