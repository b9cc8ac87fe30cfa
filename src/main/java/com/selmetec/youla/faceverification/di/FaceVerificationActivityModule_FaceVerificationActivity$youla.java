/*
 * Registers FaceVerificationActivity with Dagger Android: its injector factory goes into the
 * class-keyed factory map, and the subcomponent that factory creates is activity-scoped and
 * installs the face verification fragment module.
 */
package com.selmetec.youla.faceverification.di;

import com.selmetec.youla.di.qualifier.ActivityScope;
import com.selmetec.youla.faceverification.FaceVerificationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FaceVerificationActivityModule_FaceVerificationActivity$youla.FaceVerificationActivitySubcomponent.class
)
public abstract class FaceVerificationActivityModule_FaceVerificationActivity$youla {
  private FaceVerificationActivityModule_FaceVerificationActivity$youla() {}

  /**
   * Binds the subcomponent factory under the FaceVerificationActivity class key, so injecting that
   * activity looks this factory up in the map.
   */
  @Binds
  @IntoMap
  @ClassKey(FaceVerificationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FaceVerificationActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = {
        FaceVerificationFragmentModule.class
    }
  )
  @ActivityScope
  public static interface FaceVerificationActivitySubcomponent extends AndroidInjector<FaceVerificationActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FaceVerificationActivity> {}
  }
}
