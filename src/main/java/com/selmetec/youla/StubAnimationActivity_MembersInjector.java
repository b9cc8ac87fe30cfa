/*
 * Static injector that assigns a SplashBrandingInteractor into a StubAnimationActivity's field; it
 * overwrites any earlier value and needs no other call first.
 */
package com.selmetec.youla;

import com.selmetec.youla.interactor.SplashBrandingInteractor;

public final class StubAnimationActivity_MembersInjector {
  public StubAnimationActivity_MembersInjector() {  }

  public static void injectSplashBrandingInteractor(StubAnimationActivity instance,
      SplashBrandingInteractor splashBrandingInteractor) {
    instance.splashBrandingInteractor = splashBrandingInteractor;
  }
}
