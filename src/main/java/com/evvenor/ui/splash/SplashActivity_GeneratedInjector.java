/*
 * Injection hook that Hilt_SplashActivity casts its activity component to.
 */
package com.evvenor.ui.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
