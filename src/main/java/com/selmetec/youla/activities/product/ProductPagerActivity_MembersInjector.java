/*
 * Assigns the three injected fields of ProductPagerActivity directly, one static method per field.
 * The fields are package-private, so this class must stay in the activity's package. Each method
 * only stores the value it receives.
 */
package com.selmetec.youla.activities.product;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.vm.PortfolioVm;
import com.selmetec.youla.vm.ProductTooltipViewModel;

public final class ProductPagerActivity_MembersInjector {
  public static void injectTooltipViewModelFactory(ProductPagerActivity instance,
      ViewModelFactory<ProductTooltipViewModel> tooltipViewModelFactory) {
    instance.tooltipViewModelFactory = tooltipViewModelFactory;
  }

  public static void injectProductPageManager(ProductPagerActivity instance,
      ProductPageManager productPageManager) {
    instance.productPageManager = productPageManager;
  }

  public static void injectViewModelFactory(ProductPagerActivity instance,
      ViewModelFactory<PortfolioVm> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
