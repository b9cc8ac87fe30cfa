/*
 * Injects three dependencies into a HuaweiMessagingService: the push interactor, the push token
 * interactor and a schedulers factory. It works like the Google and RuStore injectors apart from
 * the extra schedulers factory field. injectMembers resolves the providers captured by create one
 * after another. Each value goes into its field through a static inject method that other code may
 * also call directly.
 */
package com.selmetec.youla.service;

import com.selmetec.youla.base.push.domain.interactor.PushInteractor;
import com.selmetec.youla.base.push.domain.interactor.token.PushTokenInteractor;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HuaweiMessagingService_MembersInjector implements MembersInjector<HuaweiMessagingService> {
  private final Provider<PushInteractor> pushInteractorProvider;

  private final Provider<PushTokenInteractor> pushTokenInteractorProvider;

  /**
   * Only this messaging injector carries a schedulers factory. The service needs a non-private
   * schedulersFactory field for the assignment below to compile.
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private HuaweiMessagingService_MembersInjector(
      Provider<PushInteractor> pushInteractorProvider,
      Provider<PushTokenInteractor> pushTokenInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.pushInteractorProvider = pushInteractorProvider;
    this.pushTokenInteractorProvider = pushTokenInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  public static MembersInjector<HuaweiMessagingService> create(
      Provider<PushInteractor> pushInteractorProvider,
      Provider<PushTokenInteractor> pushTokenInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new HuaweiMessagingService_MembersInjector(pushInteractorProvider, pushTokenInteractorProvider, schedulersFactoryProvider);
  }

  @Override
  public void injectMembers(HuaweiMessagingService instance) {
    injectPushInteractor(instance, pushInteractorProvider.get());
    injectPushTokenInteractor(instance, pushTokenInteractorProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.service.HuaweiMessagingService.pushInteractor")
  public static void injectPushInteractor(HuaweiMessagingService instance,
      PushInteractor pushInteractor) {
    instance.pushInteractor = pushInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.service.HuaweiMessagingService.pushTokenInteractor")
  public static void injectPushTokenInteractor(HuaweiMessagingService instance,
      PushTokenInteractor pushTokenInteractor) {
    instance.pushTokenInteractor = pushTokenInteractor;
  }

  /**
   * Overwrites any previous value, and no check is made on the argument.
   */
  @InjectedFieldSignature("com.selmetec.youla.service.HuaweiMessagingService.schedulersFactory")
  public static void injectSchedulersFactory(HuaweiMessagingService instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
