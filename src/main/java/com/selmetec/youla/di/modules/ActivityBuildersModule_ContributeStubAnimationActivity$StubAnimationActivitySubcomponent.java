/*
 * Injects dependencies into a StubAnimationActivity; the nested Factory creates an injector from
 * the given activity instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.StubAnimationActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuildersModule_ContributeStubAnimationActivity$StubAnimationActivitySubcomponent extends AndroidInjector<StubAnimationActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<StubAnimationActivity> {}
}
