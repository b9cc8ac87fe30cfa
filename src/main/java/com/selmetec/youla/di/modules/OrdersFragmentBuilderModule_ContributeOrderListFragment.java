/*
 * Dagger-Android module that registers a subcomponent for OrderListFragment. It binds the
 * subcomponent's factory into the injector-factory map under the fragment's class, where a
 * dispatching injector looks it up.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.fragments.OrderListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = OrdersFragmentBuilderModule_ContributeOrderListFragment.OrderListFragmentSubcomponent.class
)
public abstract class OrdersFragmentBuilderModule_ContributeOrderListFragment {
  private OrdersFragmentBuilderModule_ContributeOrderListFragment() {}

  /**
   * Binds needs no method body, because Dagger uses the subcomponent factory directly as the map
   * value. Two entries with the same class key in one component fail at compile time.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OrderListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface OrderListFragmentSubcomponent extends AndroidInjector<OrderListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<OrderListFragment> {}
  }
}
