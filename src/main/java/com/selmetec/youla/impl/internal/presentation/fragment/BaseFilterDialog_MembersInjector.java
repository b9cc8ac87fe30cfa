/*
 * Assigns a ViewModelFactory for BaseFilterDialogViewModel to the vmFactory field of a
 * BaseFilterDialog. A caller gets an injector from create and then calls injectMembers on each
 * dialog. That call asks the stored provider for a value and passes it to injectVmFactory, which
 * writes the field directly.
 */
package com.selmetec.youla.impl.internal.presentation.fragment;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.impl.internal.presentation.view_model.BaseFilterDialogViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseFilterDialog_MembersInjector implements MembersInjector<BaseFilterDialog> {
  private final Provider<ViewModelFactory<BaseFilterDialogViewModel>> vmFactoryProvider;

  private BaseFilterDialog_MembersInjector(
      Provider<ViewModelFactory<BaseFilterDialogViewModel>> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<BaseFilterDialog> create(
      Provider<ViewModelFactory<BaseFilterDialogViewModel>> vmFactoryProvider) {
    return new BaseFilterDialog_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(BaseFilterDialog instance) {
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.fragment.BaseFilterDialog.vmFactory")
  public static void injectVmFactory(BaseFilterDialog instance,
      ViewModelFactory<BaseFilterDialogViewModel> vmFactory) {
    // The write is direct and has no null check, so vmFactory must stay visible from this package.
    instance.vmFactory = vmFactory;
  }
}
