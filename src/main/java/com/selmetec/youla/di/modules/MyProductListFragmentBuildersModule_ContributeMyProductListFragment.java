/*
 * Registers MyProductListFragment for dagger.android injection. It declares a subcomponent whose
 * injector fills that fragment's fields, plus a map entry keyed by the fragment's class that
 * points at the subcomponent's factory.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.own_profile.presentation.MyProductListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents =
        MyProductListFragmentBuildersModule_ContributeMyProductListFragment
            .MyProductListFragmentSubcomponent
            .class)
public abstract class MyProductListFragmentBuildersModule_ContributeMyProductListFragment {
  private MyProductListFragmentBuildersModule_ContributeMyProductListFragment() {}

  /**
   * The key must be MyProductListFragment.class, because dagger.android looks up the injector
   * factory by the fragment's runtime class.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(MyProductListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyProductListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MyProductListFragmentSubcomponent
      extends AndroidInjector<MyProductListFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyProductListFragment> {}
  }
}
