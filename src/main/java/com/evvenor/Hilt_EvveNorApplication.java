package com.evvenor;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.HiltAndroidApp annotated
 * class. It owns the singleton component and injects the application before its onCreate runs.
 */
public abstract class Hilt_EvveNorApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Makes injection run once, even if hiltInternalInject is called again.
   */
  private boolean injected = false;

  // The component is built on first use, from the application itself as the context module.
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerEvveNorApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_EvveNorApplication.this))
          .build();
    }
  });

  /**
   * Final, so a subclass cannot swap the manager that owns the singleton component.
   */
  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes first, so the subclass's fields are set before its own onCreate body runs.
    hiltInternalInject();
    super.onCreate();
  }

  /**
   * Called from onCreate. The flag turns later calls into no-ops, so fields are not injected
   * twice.
   */
  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // This is a known unsafe cast, but is safe in the only correct use case:
      // EvveNorApplication extends Hilt_EvveNorApplication
      ((EvveNorApplication_GeneratedInjector) generatedComponent()).injectEvveNorApplication(UnsafeCasts.<EvveNorApplication>unsafeCast(this));
    }
  }
}
