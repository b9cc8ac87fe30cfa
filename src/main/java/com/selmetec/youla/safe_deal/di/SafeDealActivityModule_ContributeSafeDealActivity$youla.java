/*
 * Gives SafeDealActivity its own subcomponent at ActivityScope and registers that subcomponent's
 * factory under the activity's class key. SafeDealFragmentsModule and OrdersPageFragmentModule are
 * installed in the subcomponent, so whatever they declare lives under the activity's scope.
 */
package com.selmetec.youla.safe_deal.di;

import com.selmetec.youla.di.qualifier.ActivityScope;
import com.selmetec.youla.safe_deal.SafeDealActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = SafeDealActivityModule_ContributeSafeDealActivity$youla
        .SafeDealActivitySubcomponent.class
)
public abstract class SafeDealActivityModule_ContributeSafeDealActivity$youla {

  private SafeDealActivityModule_ContributeSafeDealActivity$youla() {}

  /**
   * The factory is looked up by SafeDealActivity's class whenever such an activity is injected.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(SafeDealActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SafeDealActivitySubcomponent.Factory builder);

  /**
   * Subcomponent for {@link SafeDealActivity}.
   */
  @ActivityScope
  @Subcomponent(modules = {
      SafeDealFragmentsModule.class,
      OrdersPageFragmentModule.class,
  })
  public interface SafeDealActivitySubcomponent extends AndroidInjector<SafeDealActivity> {

    // Dagger implements this factory; create takes the activity and builds the subcomponent that
    // injects it.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SafeDealActivity> {}
  }
}
