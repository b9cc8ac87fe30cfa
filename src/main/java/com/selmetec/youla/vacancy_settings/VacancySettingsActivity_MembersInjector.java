package com.selmetec.youla.vacancy_settings;

import com.selmetec.youla.activities.BaseActivity_MembersInjector;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class VacancySettingsActivity_MembersInjector implements MembersInjector<VacancySettingsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<VacancySettingsViewModel>> viewModelFactoryProvider;

  public VacancySettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<VacancySettingsViewModel>> viewModelFactoryProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VacancySettingsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<VacancySettingsViewModel>> viewModelFactoryProvider) {
    return new VacancySettingsActivity_MembersInjector(dispatchingInjectorProvider, mediaPickerDelegateProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VacancySettingsActivity instance) {
    // Resolved eagerly, so the dispatching injector is in place as soon as injection finishes.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    // The delegate is wrapped lazily: it is created on first access and cached after that, not
    // built during injection.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field assignment, so viewModelFactory must remain non-private.
   */
  @InjectedFieldSignature("com.selmetec.youla.vacancy_settings.VacancySettingsActivity.viewModelFactory")
  public static void injectViewModelFactory(VacancySettingsActivity instance,
      ViewModelFactory<VacancySettingsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
