package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.activities.user.FragmentContainerActivity;
import com.selmetec.youla.di.modules.FragmentsContainerActivityModule;
import com.selmetec.youla.di.modules.MyProductListFragmentBuildersModule;
import com.selmetec.youla.di.modules.ProductListFragmentBuildersModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module conveys Dagger's knowledge about the subcomponent implementation (its builder)
 * to the original graph.
 */
@dagger.Module(
    subcomponents =
        SpreadingBuildersModule_ContributeFragmentContainerActivity
            .FragmentContainerActivitySubcomponent.class)
public abstract class SpreadingBuildersModule_ContributeFragmentContainerActivity {
  /**
   * Not instantiable. The FragmentContainerActivity subcomponent installs three modules. Their
   * bindings are visible only inside this subcomponent and its children, never to the parent graph
   * or to sibling screens.
   */
  private SpreadingBuildersModule_ContributeFragmentContainerActivity() {}

  /**
   * This is the declaration of a subcomponent of {@link FragmentContainerActivity}.
   */
  @Subcomponent(
      modules = {
        MyProductListFragmentBuildersModule.class,
        ProductListFragmentBuildersModule.class,
        FragmentsContainerActivityModule.class
      })
  public interface FragmentContainerActivitySubcomponent
      extends AndroidInjector<FragmentContainerActivity> {
    /** The factory that creates subcomponents. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FragmentContainerActivity> {}
  }
}
