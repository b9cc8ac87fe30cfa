/*
 * Registers SumSubFlowFragment with dagger.android: its subcomponent injects that fragment, and
 * the subcomponent's factory is placed into the injector-factory map keyed by
 * SumSubFlowFragment.class.
 */
package com.selmetec.youla.faceverification.di;

import com.selmetec.youla.faceverification.fragment.SumSubFlowFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FaceVerificationFragmentModule_SumSubFlowFragment.SumSubFlowFragmentSubcomponent.class
)
public abstract class FaceVerificationFragmentModule_SumSubFlowFragment {
  private FaceVerificationFragmentModule_SumSubFlowFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SumSubFlowFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SumSubFlowFragmentSubcomponent.Factory builder);

  /**
   * Because it extends AndroidInjector, the subcomponent's only job is to fill the fragment's
   * injected members, and the nested Factory is what the map binding exposes.
   */
  @Subcomponent
  public interface SumSubFlowFragmentSubcomponent extends AndroidInjector<SumSubFlowFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SumSubFlowFragment> {}
  }
}
