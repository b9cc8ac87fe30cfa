/*
 * Fills the injected fields of an OrderPayActivity instance from seven providers. injectMembers
 * first writes the inherited fields through the BaseActivity and YActivity injectors, then the
 * three fields declared on OrderPayActivity, each through its own static method. The media picker
 * delegate, activity tracker and user card repository are wrapped with DoubleCheck.lazy, so each
 * is created on the first Lazy.get() and that same Lazy then returns the object it already holds.
 * The other dependencies are resolved immediately during injection. A new Lazy wrapper is made on
 * every injectMembers call, so wrapper state is never shared between activity instances; whether
 * the underlying objects are shared depends on the providers.
 */
package com.selmetec.youla.activities.order;

import com.selmetec.youla.activities.BaseActivity_MembersInjector;
import com.selmetec.youla.activities.YActivity_MembersInjector;
import com.selmetec.youla.intent.LoginIntentFactory;
import com.selmetec.youla.lifecycle.ActivityTrackerImpl;
import com.selmetec.youla.providers.AppRouter;
import com.selmetec.youla.features.user_cards.data.UserCardRepository;
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OrderPayActivity_MembersInjector implements MembersInjector<OrderPayActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ActivityTrackerImpl> activityTrackerProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  private final Provider<UserCardRepository> userCardRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  public OrderPayActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<UserCardRepository> userCardRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AppRouter> appRouterProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
    this.userCardRepositoryProvider = userCardRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.appRouterProvider = appRouterProvider;
  }

  public static MembersInjector<OrderPayActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<UserCardRepository> userCardRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AppRouter> appRouterProvider) {
    return new OrderPayActivity_MembersInjector(dispatchingAndroidInjectorProvider, androidMediaPickerDelegateProvider, activityTrackerProvider, loginIntentFactoryProvider, userCardRepositoryProvider, schedulersFactoryProvider, appRouterProvider);
  }

  /**
   * Dependencies are resolved here, not in the constructor, so each call takes the providers'
   * current result. Calling this twice on one activity replaces every field and starts new Lazy
   * wrappers.
   */
  @Override
  public void injectMembers(OrderPayActivity instance) {
    // Base-class fields are set before the subclass fields, following the class hierarchy from
    // BaseActivity down to OrderPayActivity.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    YActivity_MembersInjector.injectLoginIntentFactory(instance, loginIntentFactoryProvider.get());
    // The Lazy wrapper means the repository is not constructed until the activity first calls
    // get() on it.
    injectUserCardRepository(instance, DoubleCheck.lazy(userCardRepositoryProvider));
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectAppRouter(instance, appRouterProvider.get());
  }

  /**
   * This method assigns the field directly, so OrderPayActivity.userCardRepository must stay
   * non-private and reachable from this package. The string names the target field and has to
   * change along with it.
   */
  @InjectedFieldSignature("com.selmetec.youla.activities.order.OrderPayActivity.userCardRepository")
  public static void injectUserCardRepository(OrderPayActivity instance,
      Lazy<UserCardRepository> userCardRepository) {
    instance.userCardRepository = userCardRepository;
  }

  @InjectedFieldSignature("com.selmetec.youla.activities.order.OrderPayActivity.schedulersFactory")
  public static void injectSchedulersFactory(OrderPayActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.activities.order.OrderPayActivity.appRouter")
  public static void injectAppRouter(OrderPayActivity instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }
}
