/*
 * Lets an OrdersPageFragment be injected through its own subcomponent at FragmentScope. The
 * binding below puts that subcomponent's factory into the map of injector factories, keyed by the
 * fragment's class.
 */
package com.selmetec.youla.safe_deal.di;

import com.selmetec.youla.di.qualifier.FragmentScope;
import com.selmetec.youla.safe_deal.deals.presentation.OrdersPageFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = OrdersPageFragmentModule_ContributeOrdersPageFragment$youla.OrdersPageFragmentSubcomponent.class
)
public abstract class OrdersPageFragmentModule_ContributeOrdersPageFragment$youla {

  private OrdersPageFragmentModule_ContributeOrdersPageFragment$youla () {}

  /**
   * Binding a second factory under the OrdersPageFragment class key would be a duplicate map key.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(OrdersPageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrdersPageFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent for {@link OrdersPageFragment}.
   */
  @FragmentScope
  @Subcomponent
  public interface OrdersPageFragmentSubcomponent extends AndroidInjector<OrdersPageFragment> {

    /**
     * Dagger implements this factory; its create takes the fragment and builds the subcomponent
     * that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrdersPageFragment> {}
  }
}
