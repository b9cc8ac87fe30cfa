/*
 * Fills the injectable fields of a LegalBottomSheetFragment. injectMembers first sets the base
 * fragment's media picker delegate. That delegate is handed over as a Lazy, so it is created only
 * when first used. It then sets the router field with an instance fetched at once. create and the
 * constructor only store the two providers.
 */
package com.selmetec.youla.resume.presentation.legal;

import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.resume.domain.router.ResumeRouter;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LegalBottomSheetFragment_MembersInjector implements MembersInjector<LegalBottomSheetFragment> {
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ResumeRouter> routerProvider;

  public LegalBottomSheetFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ResumeRouter> routerProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<LegalBottomSheetFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ResumeRouter> routerProvider) {
    return new LegalBottomSheetFragment_MembersInjector(mediaPickerDelegateProvider, routerProvider);}

  @Override
  public void injectMembers(LegalBottomSheetFragment instance) {
    // DoubleCheck.lazy wraps the provider so that repeated get calls on the Lazy return the same
    // delegate, created on first access.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Base-class fields are set before this fragment's own router field.
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Static, so a component can set the router field without creating an injector instance.
   */
  @InjectedFieldSignature("com.selmetec.youla.resume.presentation.legal.LegalBottomSheetFragment.router")
  public static void injectRouter(LegalBottomSheetFragment instance, ResumeRouter router) {
    instance.router = router;
  }
}
