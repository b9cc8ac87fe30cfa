package com.selmetec.youla.faceverification.di;

import com.selmetec.youla.di.qualifier.ActivityScope;
import com.selmetec.youla.faceverification.FaceVerificationActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent that injects FaceVerificationActivity through AndroidInjector.
 */
@dagger.Module(
  subcomponents = FaceVerificationActivityModule_FaceVerificationActivity$youla.FaceVerificationActivitySubcomponent.class
)
public abstract class FaceVerificationActivityModule_FaceVerificationActivity$youla {
  /**
   * Private constructor: the module only carries annotations and is never instantiated.
   */
  private FaceVerificationActivityModule_FaceVerificationActivity$youla() {}

  /**
   * Activity scoped, and it installs FaceVerificationFragmentModule, so bindings from that module
   * are available inside it.
   */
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
