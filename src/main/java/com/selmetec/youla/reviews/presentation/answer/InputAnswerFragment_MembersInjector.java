/*
 * Fills the fragment's view-model factory field from a provider held since creation: create builds
 * the injector, and injectMembers resolves that provider once per call and writes the result
 * straight into the fragment.
 */
package com.selmetec.youla.reviews.presentation.answer;

import com.selmetec.youla.di.factory.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class InputAnswerFragment_MembersInjector implements MembersInjector<InputAnswerFragment> {
  private final Provider<ViewModelFactory<InputAnswerViewModel>> viewModelFactoryProvider;

  private InputAnswerFragment_MembersInjector(
      Provider<ViewModelFactory<InputAnswerViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InputAnswerFragment> create(
      Provider<ViewModelFactory<InputAnswerViewModel>> viewModelFactoryProvider) {
    return new InputAnswerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InputAnswerFragment instance) {
    // The provider is asked again on every injectMembers call, so injecting the same fragment
    // twice may store a different factory unless the binding behind the provider returns a shared
    // object.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.reviews.presentation.answer.InputAnswerFragment.viewModelFactory")
  public static void injectViewModelFactory(InputAnswerFragment instance,
      ViewModelFactory<InputAnswerViewModel> viewModelFactory) {
    // This direct field write only compiles while viewModelFactory stays non-private and visible
    // from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
