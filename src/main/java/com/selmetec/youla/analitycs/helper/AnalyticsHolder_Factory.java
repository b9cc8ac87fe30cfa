/*
 * Dagger factory that builds an AnalyticsHolder from three providers for Search, Filter and
 * MainPage. Each provider is wrapped in a lazy handle, so those objects are fetched only when the
 * holder first asks for them. The component makes the factory through create, and each get call
 * builds a new holder through newInstance.
 */
package com.selmetec.youla.analitycs.helper;

import com.selmetec.youla.analitycs.Filter;
import com.selmetec.youla.analitycs.MainPage;
import com.selmetec.youla.analitycs.Search;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalyticsHolder_Factory implements Factory<AnalyticsHolder> {
  private final Provider<Search> searchProvider;

  private final Provider<Filter> filterProvider;

  private final Provider<MainPage> mainPageProvider;

  public AnalyticsHolder_Factory(Provider<Search> searchProvider,
      Provider<Filter> filterProvider, Provider<MainPage> mainPageProvider) {
    this.searchProvider = searchProvider;
    this.filterProvider = filterProvider;
    this.mainPageProvider = mainPageProvider;
  }

  @Override
  public AnalyticsHolder get() {
    // A fresh DoubleCheck wrapper is made on every call, so each holder gets its own lazies. Each
    // lazy calls its provider at most once, on the first get. Whether two holders share one object
    // depends on the provider's own scoping.
    return newInstance(DoubleCheck.lazy(searchProvider), DoubleCheck.lazy(filterProvider), DoubleCheck.lazy(mainPageProvider));
  }

  public static AnalyticsHolder_Factory create(Provider<Search> searchProvider,
      Provider<Filter> filterProvider, Provider<MainPage> mainPageProvider) {
    return new AnalyticsHolder_Factory(searchProvider, filterProvider, mainPageProvider);
  }

  public static AnalyticsHolder newInstance(Lazy<Search> search, Lazy<Filter> filter,
      Lazy<MainPage> mainPage) {
    return new AnalyticsHolder(search, filter, mainPage);
  }
}
