package com.evvenor.ui.addcar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holder for the two modules; the private constructor means it is never instantiated.
 */
public final class AddCarViewModel_HiltModules {
  private AddCarViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string in KeyModule; a mismatch leaves the view model unreachable
     * by key.
     */
    @Binds
    @IntoMap
    @StringKey("com.evvenor.ui.addcar.AddCarViewModel")
    public abstract ViewModel binds(AddCarViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same string as the StringKey in BindsModule; both must change together.
      return "com.evvenor.ui.addcar.AddCarViewModel";
    }
  }
}
