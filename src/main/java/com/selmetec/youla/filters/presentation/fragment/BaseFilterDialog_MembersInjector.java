/*
 * Injects the single view-model factory field of a BaseFilterDialog. The provider is held from
 * construction and resolved once per injectMembers call, with the result stored straight into the
 * dialog's field.
 */
package com.selmetec.youla.filters.presentation.fragment;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.filters.presentation.view_model.BaseFilterDialogViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BaseFilterDialog_MembersInjector implements MembersInjector<BaseFilterDialog> {
  private final Provider<ViewModelFactory<BaseFilterDialogViewModel>> vmFactoryProvider;

  public BaseFilterDialog_MembersInjector(
      Provider<ViewModelFactory<BaseFilterDialogViewModel>> vmFactoryProvider) {
    // Only stored here; resolving is deferred to injectMembers.
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public void injectMembers(BaseFilterDialog instance) {
    // Resolved eagerly rather than through a Lazy wrapper, so the factory exists as soon as
    // injection returns.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static MembersInjector<BaseFilterDialog> create(
      Provider<ViewModelFactory<BaseFilterDialogViewModel>> vmFactoryProvider) {
    return new BaseFilterDialog_MembersInjector(vmFactoryProvider);
  }

  @InjectedFieldSignature("com.selmetec.youla.filters.presentation.fragment.BaseFilterDialog.vmFactory")
  public static void injectVmFactory(BaseFilterDialog instance,
      ViewModelFactory<BaseFilterDialogViewModel> vmFactory) {
    // Direct field write, so vmFactory must be reachable from this package.
    instance.vmFactory = vmFactory;
  }
}
