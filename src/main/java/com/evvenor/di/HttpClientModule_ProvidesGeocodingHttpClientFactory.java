/*
 * Supplies the geocoding HttpClient from HttpClientModule.INSTANCE with no dependencies, so
 * create() returns one shared factory held in InstanceHolder.
 */
package com.evvenor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

public final class HttpClientModule_ProvidesGeocodingHttpClientFactory implements Factory<HttpClient> {
  @Override
  public HttpClient get() {
    return providesGeocodingHttpClient();
  }

  public static HttpClientModule_ProvidesGeocodingHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpClient providesGeocodingHttpClient() {
    // Unlike the API client, no host is passed in; any setup lives in the module method, and a
    // null result throws.
    return Preconditions.checkNotNullFromProvides(HttpClientModule.INSTANCE.providesGeocodingHttpClient());
  }

  private static final class InstanceHolder {
    private static final HttpClientModule_ProvidesGeocodingHttpClientFactory INSTANCE = new HttpClientModule_ProvidesGeocodingHttpClientFactory();
  }
}
