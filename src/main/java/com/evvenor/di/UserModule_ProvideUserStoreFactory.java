/*
 * Builds a UserStore over a preferences DataStore taken from its provider, passing it to
 * UserModule.INSTANCE.provideUserStore through the static provideUserStore.
 */
package com.evvenor.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.evvenor.domain.user.stores.UserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserStoreFactory implements Factory<UserStore> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public UserModule_ProvideUserStoreFactory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UserStore get() {
    return provideUserStore(dataStoreProvider.get());
  }

  public static UserModule_ProvideUserStoreFactory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new UserModule_ProvideUserStoreFactory(dataStoreProvider);
  }

  public static UserStore provideUserStore(DataStore<Preferences> dataStore) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // both get() and direct static callers only ever receive a non-null UserStore.
    return Preconditions.checkNotNullFromProvides(UserModule.INSTANCE.provideUserStore(dataStore));
  }
}
