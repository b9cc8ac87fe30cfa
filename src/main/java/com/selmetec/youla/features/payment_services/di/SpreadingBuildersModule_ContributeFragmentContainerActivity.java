/*
 * Adds FragmentContainerActivity to Dagger Android injection. The module declares a child
 * subcomponent that is built from three modules and binds that subcomponent's factory into the
 * injector map under the activity class, so each injection builds a graph that holds the bindings
 * of those modules.
 */
package com.selmetec.youla.features.payment_services.di;

import com.selmetec.youla.di.modules.FragmentsContainerActivityModule;
import com.selmetec.youla.di.modules.MyProductListFragmentBuildersModule;
import com.selmetec.youla.di.modules.ProductListFragmentBuildersModule;
import com.selmetec.youla.utils.FragmentContainerActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SpreadingBuildersModule_ContributeFragmentContainerActivity.FragmentContainerActivitySubcomponent.class)
public abstract class SpreadingBuildersModule_ContributeFragmentContainerActivity {
  private SpreadingBuildersModule_ContributeFragmentContainerActivity() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(FragmentContainerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FragmentContainerActivitySubcomponent.Factory builder);

  /**
   * The bindings of all three modules are visible only inside this activity's subcomponent and
   * anything nested under it, on top of what the parent component provides. A key that two of
   * these modules both bind fails the build.
   */
  @Subcomponent(modules = {
      MyProductListFragmentBuildersModule.class,
      ProductListFragmentBuildersModule.class,
      FragmentsContainerActivityModule.class
  })
  public interface FragmentContainerActivitySubcomponent extends AndroidInjector<FragmentContainerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FragmentContainerActivity> {}
  }
}
