/*
 * Registers FaceVerificationStateFragment with dagger.android. It declares a subcomponent that
 * injects that fragment, and it binds the subcomponent's factory into the injector-factory map
 * under the fragment's class key. An AndroidInjector lookup for this fragment then finds that
 * factory.
 */
package com.selmetec.youla.faceverification.di;

import com.selmetec.youla.faceverification.fragment.FaceVerificationStateFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FaceVerificationFragmentModule_FaceVerificationStateFragment.FaceVerificationStateFragmentSubcomponent.class
)
public abstract class FaceVerificationFragmentModule_FaceVerificationStateFragment {
  /**
   * The class only holds abstract binding declarations, so the private constructor keeps it from
   * being instantiated.
   */
  private FaceVerificationFragmentModule_FaceVerificationStateFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FaceVerificationStateFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FaceVerificationStateFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FaceVerificationStateFragmentSubcomponent extends AndroidInjector<FaceVerificationStateFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FaceVerificationStateFragment> {}
  }
}
