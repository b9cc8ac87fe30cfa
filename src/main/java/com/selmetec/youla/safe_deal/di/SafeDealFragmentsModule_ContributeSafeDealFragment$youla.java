/*
 * Lets a SafeDealFragment be injected through its own subcomponent at FragmentScope. That
 * subcomponent's factory goes into the map of injector factories keyed by class.
 */
package com.selmetec.youla.safe_deal.di;

import com.selmetec.youla.di.qualifier.FragmentScope;
import com.selmetec.youla.safe_deal.presentation.SafeDealFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = SafeDealFragmentsModule_ContributeSafeDealFragment$youla.SafeDealFragmentSubcomponent.class
)
public abstract class SafeDealFragmentsModule_ContributeSafeDealFragment$youla {

  private SafeDealFragmentsModule_ContributeSafeDealFragment$youla () {}

  /**
   * The factory is looked up by SafeDealFragment's class when the fragment is injected.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(SafeDealFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SafeDealFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent for {@link SafeDealFragment}.
   */
  @FragmentScope
  @Subcomponent
  public interface SafeDealFragmentSubcomponent extends AndroidInjector<SafeDealFragment> {

    /**
     * Dagger implements this factory; create takes the fragment and builds its injecting
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SafeDealFragment> {}
  }
}
