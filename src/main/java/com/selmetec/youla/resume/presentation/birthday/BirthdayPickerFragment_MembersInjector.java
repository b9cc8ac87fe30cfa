/*
 * Sets the single view-model factory field on a BirthdayPickerFragment, using a provider supplied
 * to create. injectMembers asks that provider once for each injected fragment and writes the
 * result directly, with no lazy wrapper, so the factory is in place as soon as injection returns.
 */
package com.selmetec.youla.resume.presentation.birthday;

import com.selmetec.youla.resume.presentation.resume_form.ResumeFormViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"rawtypes", "unchecked"})
public final class BirthdayPickerFragment_MembersInjector implements MembersInjector<BirthdayPickerFragment> {
  private final Provider<ResumeFormViewModel.Factory> viewModelFactoryProvider;

  private BirthdayPickerFragment_MembersInjector(
      Provider<ResumeFormViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BirthdayPickerFragment> create(
      Provider<ResumeFormViewModel.Factory> viewModelFactoryProvider) {
    return new BirthdayPickerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BirthdayPickerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Writes the field by plain assignment, so whatever the provider returned, including null, is
  // stored as is.
  @InjectedFieldSignature("com.selmetec.youla.resume.presentation.birthday.BirthdayPickerFragment.viewModelFactory")
  public static void injectViewModelFactory(BirthdayPickerFragment instance,
      ResumeFormViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
