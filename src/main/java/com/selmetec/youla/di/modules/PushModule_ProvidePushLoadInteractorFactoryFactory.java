/*
 * Assembles a PushLoadInteractorFactory through PushModule from six loader providers covering
 * products, users, email texts, categories, order details and push images. create stores the
 * module and one provider per loader. Each get passes the providers themselves, not instances, to
 * providePushLoadInteractorFactory, so the module's factory decides when each loader is built, and
 * building the factory creates none of them. The result is null-checked, and the static method
 * lets callers supply their own providers.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.base.push.domain.interactor.factory.PushLoadInteractorFactory;
import com.selmetec.youla.base.push.domain.interactor.load.CategoryLoadInteractor;
import com.selmetec.youla.base.push.domain.interactor.load.EmailTextsLoadInteractor;
import com.selmetec.youla.base.push.domain.interactor.load.OrderDetailsLoadInteractor;
import com.selmetec.youla.base.push.domain.interactor.load.ProductLoadInteractor;
import com.selmetec.youla.base.push.domain.interactor.load.PushImageLoader;
import com.selmetec.youla.base.push.domain.interactor.load.UserLoadInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Both metadata annotations are empty, so the binding is unscoped and carries no qualifier;
 * consumers request it by its plain type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushModule_ProvidePushLoadInteractorFactoryFactory implements Factory<PushLoadInteractorFactory> {
  private final PushModule module;

  /**
   * The six provider fields are held for the lifetime of this factory and forwarded as-is on every
   * get.
   */
  private final Provider<ProductLoadInteractor> productLoadInteractorProvider;

  private final Provider<UserLoadInteractor> userLoadInteractorProvider;

  private final Provider<EmailTextsLoadInteractor> emailTextsLoadInteractorProvider;

  private final Provider<CategoryLoadInteractor> categoryLoadInteractorProvider;

  private final Provider<OrderDetailsLoadInteractor> orderDetailsLoadInteractorProvider;

  private final Provider<PushImageLoader> pushImageLoaderProvider;

  private PushModule_ProvidePushLoadInteractorFactoryFactory(PushModule module,
      Provider<ProductLoadInteractor> productLoadInteractorProvider,
      Provider<UserLoadInteractor> userLoadInteractorProvider,
      Provider<EmailTextsLoadInteractor> emailTextsLoadInteractorProvider,
      Provider<CategoryLoadInteractor> categoryLoadInteractorProvider,
      Provider<OrderDetailsLoadInteractor> orderDetailsLoadInteractorProvider,
      Provider<PushImageLoader> pushImageLoaderProvider) {
    this.module = module;
    this.productLoadInteractorProvider = productLoadInteractorProvider;
    this.userLoadInteractorProvider = userLoadInteractorProvider;
    this.emailTextsLoadInteractorProvider = emailTextsLoadInteractorProvider;
    this.categoryLoadInteractorProvider = categoryLoadInteractorProvider;
    this.orderDetailsLoadInteractorProvider = orderDetailsLoadInteractorProvider;
    this.pushImageLoaderProvider = pushImageLoaderProvider;
  }

  @Override
  public PushLoadInteractorFactory get() {
    // The argument order here must match the module method's parameter order. Because the six
    // types all differ, a mismatch would fail to compile rather than silently swap loaders.
    return providePushLoadInteractorFactory(module, productLoadInteractorProvider, userLoadInteractorProvider, emailTextsLoadInteractorProvider, categoryLoadInteractorProvider, orderDetailsLoadInteractorProvider, pushImageLoaderProvider);
  }

  public static PushModule_ProvidePushLoadInteractorFactoryFactory create(PushModule module,
      Provider<ProductLoadInteractor> productLoadInteractorProvider,
      Provider<UserLoadInteractor> userLoadInteractorProvider,
      Provider<EmailTextsLoadInteractor> emailTextsLoadInteractorProvider,
      Provider<CategoryLoadInteractor> categoryLoadInteractorProvider,
      Provider<OrderDetailsLoadInteractor> orderDetailsLoadInteractorProvider,
      Provider<PushImageLoader> pushImageLoaderProvider) {
    return new PushModule_ProvidePushLoadInteractorFactoryFactory(module, productLoadInteractorProvider, userLoadInteractorProvider, emailTextsLoadInteractorProvider, categoryLoadInteractorProvider, orderDetailsLoadInteractorProvider, pushImageLoaderProvider);
  }

  /**
   * Takes javax.inject.Provider parameters. The dagger.internal.Provider fields can be passed
   * because that type is a subtype, as the call in get requires to compile.
   */
  public static PushLoadInteractorFactory providePushLoadInteractorFactory(PushModule instance,
      javax.inject.Provider<ProductLoadInteractor> productLoadInteractor,
      javax.inject.Provider<UserLoadInteractor> userLoadInteractor,
      javax.inject.Provider<EmailTextsLoadInteractor> emailTextsLoadInteractor,
      javax.inject.Provider<CategoryLoadInteractor> categoryLoadInteractor,
      javax.inject.Provider<OrderDetailsLoadInteractor> orderDetailsLoadInteractor,
      javax.inject.Provider<PushImageLoader> pushImageLoader) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing factory fails at injection time rather than later.
    return Preconditions.checkNotNullFromProvides(instance.providePushLoadInteractorFactory(productLoadInteractor, userLoadInteractor, emailTextsLoadInteractor, categoryLoadInteractor, orderDetailsLoadInteractor, pushImageLoader));
  }
}
