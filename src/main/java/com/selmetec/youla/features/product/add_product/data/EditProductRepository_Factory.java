/*
 * Builds EditProductRepository from eight dependencies: request handling, API URLs, Gson,
 * current-user info, the account manager, a ContentResolver, category logic and the products DAO.
 * create captures one Provider per dependency. get resolves all eight at call time and passes them
 * to newInstance, which forwards them to the repository constructor. The argument order is fixed
 * by that constructor and is repeated in create, the private constructor, get and newInstance, so
 * adding or reordering a dependency means editing all five together.
 */
package com.selmetec.youla.features.product.add_product.data;

import android.content.ContentResolver;

import com.selmetec.youla.categories.api.domain.CategoryInteractor;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.features.product.common.data.ProductsDao;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditProductRepository_Factory implements Factory<EditProductRepository> {
  private final Provider<RequestManager> requestManagerProvider;

  /**
   * Named apiUrlProvider rather than apiUrlProviderProvider, but it is still a Provider that wraps
   * an ApiUrlProvider; get calls get on it to obtain the ApiUrlProvider itself.
   */
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<YAccountManager> yAccountManagerProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<ProductsDao> productsDaoProvider;

  /**
   * Private; create is the only way to obtain this factory.
   */
  private EditProductRepository_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider, Provider<Gson> gsonProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<YAccountManager> yAccountManagerProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<ProductsDao> productsDaoProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.gsonProvider = gsonProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.yAccountManagerProvider = yAccountManagerProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.productsDaoProvider = productsDaoProvider;
  }

  @Override
  public EditProductRepository get() {
    // The providers are resolved left to right in constructor order. If any get throws, no
    // repository is built and the exception reaches the caller.
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get(), gsonProvider.get(), currentUserInfoProvider.get(), yAccountManagerProvider.get(), contentResolverProvider.get(), categoryInteractorProvider.get(), productsDaoProvider.get());
  }

  public static EditProductRepository_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider, Provider<Gson> gsonProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<YAccountManager> yAccountManagerProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<ProductsDao> productsDaoProvider) {
    return new EditProductRepository_Factory(requestManagerProvider, apiUrlProvider, gsonProvider, currentUserInfoProvider, yAccountManagerProvider, contentResolverProvider, categoryInteractorProvider, productsDaoProvider);
  }

  /**
   * Arguments are positional, with requestManager first and productsDao last. ApiUrlProvider and
   * CurrentUserInfoProvider arrive here as resolved dependencies, not Dagger providers, despite
   * their names.
   */
  public static EditProductRepository newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider, Gson gson, CurrentUserInfoProvider currentUserInfoProvider,
      YAccountManager yAccountManager, ContentResolver contentResolver,
      CategoryInteractor categoryInteractor, ProductsDao productsDao) {
    return new EditProductRepository(requestManager, apiUrlProvider, gson, currentUserInfoProvider, yAccountManager, contentResolver, categoryInteractor, productsDao);
  }
}
