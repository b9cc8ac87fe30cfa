/*
 * Fills the injectable fields of a CreateAutoAnswerFragment: the media picker delegate inherited
 * from the base fragment, the auto-answers router, the view model factory, a work executor, a
 * schedulers factory and an adapter diff config. create captures one provider per field.
 * injectMembers resolves them and writes them into the given fragment through the static inject
 * methods, which assign the fields directly. Because those methods write the fields from another
 * class, the fields must stay non-private for this code to compile.
 */
package com.selmetec.youla.autoanswers.ui.createscreen;

import com.selmetec.youla.autoanswers.ui.AutoAnswersRouter;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.adapters.AdapterItemAsyncDiffConfig;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

@QualifierMetadata
@DaggerGenerated
public final class CreateAutoAnswerFragment_MembersInjector implements MembersInjector<CreateAutoAnswerFragment> {
  /**
   * Unlike the other providers, this one is not resolved during injection; it is wrapped in a lazy
   * handle instead.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<AutoAnswersRouter> routerProvider;

  private final Provider<ViewModelFactory<CreateAutoAnswerViewModel>> viewModelFactoryProvider;

  private final Provider<Executor> workExecutorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AdapterItemAsyncDiffConfig> diffConfigProvider;

  private CreateAutoAnswerFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<AutoAnswersRouter> routerProvider,
      Provider<ViewModelFactory<CreateAutoAnswerViewModel>> viewModelFactoryProvider,
      Provider<Executor> workExecutorProvider, Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AdapterItemAsyncDiffConfig> diffConfigProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.diffConfigProvider = diffConfigProvider;
  }

  @Override
  public void injectMembers(CreateAutoAnswerFragment instance) {
    // The base-class field is set first, then the fragment's own fields. DoubleCheck.lazy defers
    // the provider call until the fragment first reads the lazy value and then keeps that single
    // result, so the media picker delegate is not built if the fragment never uses it.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // The remaining five values are resolved eagerly, one provider call each, every time
    // injectMembers runs. Injecting the same fragment twice replaces the fields with whatever the
    // providers return on the second call.
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectDiffConfig(instance, diffConfigProvider.get());
  }

  public static MembersInjector<CreateAutoAnswerFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<AutoAnswersRouter> routerProvider,
      Provider<ViewModelFactory<CreateAutoAnswerViewModel>> viewModelFactoryProvider,
      Provider<Executor> workExecutorProvider, Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AdapterItemAsyncDiffConfig> diffConfigProvider) {
    return new CreateAutoAnswerFragment_MembersInjector(mediaPickerDelegateProvider, routerProvider, viewModelFactoryProvider, workExecutorProvider, schedulersFactoryProvider, diffConfigProvider);
  }

  /**
   * Each static inject method does a plain field assignment with no checks, so a null argument is
   * stored as is. These methods can also be called on their own to set a single field, for example
   * from a test.
   */
  @InjectedFieldSignature("com.selmetec.youla.autoanswers.ui.createscreen.CreateAutoAnswerFragment.diffConfig")
  public static void injectDiffConfig(CreateAutoAnswerFragment instance,
      AdapterItemAsyncDiffConfig diffConfig) {
    instance.diffConfig = diffConfig;
  }

  @InjectedFieldSignature("com.selmetec.youla.autoanswers.ui.createscreen.CreateAutoAnswerFragment.router")
  public static void injectRouter(CreateAutoAnswerFragment instance, AutoAnswersRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.autoanswers.ui.createscreen.CreateAutoAnswerFragment.schedulersFactory")
  public static void injectSchedulersFactory(CreateAutoAnswerFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.autoanswers.ui.createscreen.CreateAutoAnswerFragment.viewModelFactory")
  public static void injectViewModelFactory(CreateAutoAnswerFragment instance,
      ViewModelFactory<CreateAutoAnswerViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.autoanswers.ui.createscreen.CreateAutoAnswerFragment.workExecutor")
  public static void injectWorkExecutor(CreateAutoAnswerFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }
}
