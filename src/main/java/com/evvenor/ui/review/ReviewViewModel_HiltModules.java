package com.evvenor.ui.review;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holder for the two modules; the private constructor means it is never instantiated.
 */
public final class ReviewViewModel_HiltModules {
  private ReviewViewModel_HiltModules() {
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
    @StringKey("com.evvenor.ui.review.ReviewViewModel")
    public abstract ViewModel binds(ReviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same string as the StringKey in BindsModule; both must change together.
      return "com.evvenor.ui.review.ReviewViewModel";
    }
  }
}
