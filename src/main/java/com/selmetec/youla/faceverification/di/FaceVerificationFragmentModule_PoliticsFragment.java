/*
 * Registers PoliticsFragment with dagger.android by declaring an injector subcomponent for it and
 * binding that subcomponent's factory into the multibound map under the PoliticsFragment class
 * key.
 */
package com.selmetec.youla.faceverification.di;

import com.selmetec.youla.faceverification.fragment.PoliticsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FaceVerificationFragmentModule_PoliticsFragment.PoliticsFragmentSubcomponent.class
)
public abstract class FaceVerificationFragmentModule_PoliticsFragment {
  private FaceVerificationFragmentModule_PoliticsFragment() {}

  /**
   * The class key must match the fragment's runtime class, because dagger.android looks the map up
   * by that class when the fragment is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(PoliticsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PoliticsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PoliticsFragmentSubcomponent extends AndroidInjector<PoliticsFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PoliticsFragment> {}
  }
}
