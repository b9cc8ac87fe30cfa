/*
 * Creates UserListViewModel objects when part of the input is known only at call time. The
 * SavedStateHandle comes from the caller of get. The current-user info, reducer, view-state mapper
 * and screen config come from providers stored by create. Because get needs that argument, the
 * class offers get(SavedStateHandle) instead of the no-argument Factory interface, and
 * UserListViewModel_Factory_Impl adapts it to UserListViewModel.Factory.
 */
package com.selmetec.youla.user_list.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.user_list.UserListScreenConfig;
import com.selmetec.youla.user_list.domain.UserListReducer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserListViewModel_Factory {
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<UserListReducer> reducerProvider;

  private final Provider<UserListViewStateMapper> viewStateMapperProvider;

  private final Provider<UserListScreenConfig> screenConfigProvider;

  private UserListViewModel_Factory(Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<UserListReducer> reducerProvider,
      Provider<UserListViewStateMapper> viewStateMapperProvider,
      Provider<UserListScreenConfig> screenConfigProvider) {
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.reducerProvider = reducerProvider;
    this.viewStateMapperProvider = viewStateMapperProvider;
    this.screenConfigProvider = screenConfigProvider;
  }

  // Each call builds a new view model. The caller's savedState is passed as the first constructor
  // argument, and each provider is read once.
  public UserListViewModel get(SavedStateHandle savedState) {
    return newInstance(savedState, currentUserInfoProvider.get(), reducerProvider.get(), viewStateMapperProvider.get(), screenConfigProvider.get());
  }

  public static UserListViewModel_Factory create(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<UserListReducer> reducerProvider,
      Provider<UserListViewStateMapper> viewStateMapperProvider,
      Provider<UserListScreenConfig> screenConfigProvider) {
    return new UserListViewModel_Factory(currentUserInfoProvider, reducerProvider, viewStateMapperProvider, screenConfigProvider);
  }

  // savedState comes first, followed by the provided dependencies in the same order as the
  // constructor.
  public static UserListViewModel newInstance(SavedStateHandle savedState,
      CurrentUserInfoProvider currentUserInfoProvider, UserListReducer reducer,
      UserListViewStateMapper viewStateMapper, UserListScreenConfig screenConfig) {
    return new UserListViewModel(savedState, currentUserInfoProvider, reducer, viewStateMapper, screenConfig);
  }
}
