/*
 * Implements UserListViewModel.Factory by passing each create(savedState) call on to
 * UserListViewModel_Factory.get. Both static methods wrap a new Impl in Dagger's InstanceFactory,
 * so every read of the returned provider gives that same Impl.
 */
package com.selmetec.youla.user_list.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class UserListViewModel_Factory_Impl implements UserListViewModel.Factory {
  private final UserListViewModel_Factory delegateFactory;

  UserListViewModel_Factory_Impl(UserListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UserListViewModel create(SavedStateHandle savedState) {
    return delegateFactory.get(savedState);
  }

  /**
   * Returns the wrapper typed as javax.inject.Provider.
   */
  public static javax.inject.Provider<UserListViewModel.Factory> create(
      UserListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserListViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Returns the same kind of wrapper as create, typed as dagger.internal.Provider.
   */
  public static Provider<UserListViewModel.Factory> createFactoryProvider(
      UserListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserListViewModel_Factory_Impl(delegateFactory));
  }
}
