/*
 * Writes a WebParamsProvider and a FilterCreator straight into FiscalDetailActivity's fields, one
 * static method per field, each setting only that field on the given instance.
 */
package com.selmetec.youla.activities.payment;

import com.selmetec.youla.filters.FilterCreator;
import com.selmetec.youla.network.WebParamsProvider;

public final class FiscalDetailActivity_MembersInjector {
  public static void injectWebParamsProvider(FiscalDetailActivity instance,
      WebParamsProvider webParamsProvider) {
    instance.webParamsProvider = webParamsProvider;
  }

  public static void injectFilterCreator(FiscalDetailActivity instance,
      FilterCreator filterCreator) {
    instance.filterCreator = filterCreator;
  }
}
