/*
 * Builds the object graph behind ApiComponent with Dagger providers. The Builder supplies an
 * ApplicationModule, and initialize turns it into factories for each service. The public accessors
 * then read from those factories. Each accessor's provider is wrapped in DoubleCheck, so one
 * component hands out one instance per service. The message bus and the API manager need each
 * other, and a DelegateFactory breaks that cycle until the manager's provider exists.
 */
package ru.pelraro.notify.core.api;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelraro.notify.core.accounts.SimCardReader;
import ru.pelraro.notify.core.accounts.SimCardReaderImpl_Factory;
import ru.pelraro.notify.core.storage.LocationProvider;
import ru.pelraro.notify.core.storage.LocationProviderImpl;
import ru.pelraro.notify.core.storage.LocationProviderImpl_Factory;
import ru.pelraro.notify.core.storage.LockManager;
import ru.pelraro.notify.core.storage.LockManagerImpl;
import ru.pelraro.notify.core.storage.LockManagerImpl_Factory;
import ru.pelraro.verify.core.utils.SessionIdGeneratorImpl_Factory;
import ru.pelraro.notify.core.utils.components.MessageBus;
import ru.pelraro.notify.core.utils.components.MessageBusImpl_Factory;

public final class DaggerApiComponent implements ApiComponent {
  private Provider<ApiManagerImpl> apiManagerImplProvider;

  private MessageBusImpl_Factory messageBusImplProvider;

  private Provider<MessageBus> provideMessageBusProvider;

  private ApplicationModule_ProvideThreadUncaughtExceptionHandlerFactory
      provideThreadUncaughtExceptionHandlerProvider;

  private ApplicationModule_ProvideStartConfigFactory provideStartConfigProvider;

  private ApplicationModule_ProvideNotifyPolicyConfigFactory
      provideNotifyPolicyConfigProvider;

  private ApplicationModule_ProvideRejectedExceptionHandlerFactory
      provideRejectedExceptionHandlerProvider;

  private ApplicationModule_ProvideContextFactory provideContextProvider;

  private Provider<LockManagerImpl> lockManagerImplProvider;

  private AlarmManagerImpl_Factory alarmManagerImplProvider;

  private Provider<AlarmManager> provideAlarmManagerProvider;

  private Provider<LocationProviderImpl> locationProviderImplProvider;

  private SimCardReaderImpl_Factory simCardReaderImplProvider;

  private Provider<SimCardReader> provideSimCardReaderProvider;

  private DaggerApiComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The bus factory needs an ApiManagerImpl provider before the manager (which itself needs the
    // bus) can be built. An empty DelegateFactory is therefore stored in apiManagerImplProvider
    // and passed in. Calling get on it before setDelegatedProvider throws.
    this.messageBusImplProvider =
        MessageBusImpl_Factory.create(
            apiManagerImplProvider = new DelegateFactory<ApiManagerImpl>());

    // DoubleCheck caches the first bus it creates, so getBus and the API manager share one
    // instance.
    this.provideMessageBusProvider =
        DoubleCheck.provider((Provider) messageBusImplProvider);

    // These ApplicationModule factories are not wrapped in DoubleCheck, so each get on them calls
    // the module's provide method again.
    this.provideThreadUncaughtExceptionHandlerProvider =
        ApplicationModule_ProvideThreadUncaughtExceptionHandlerFactory.create(
            builder.applicationModule);

    this.provideStartConfigProvider =
        ApplicationModule_ProvideStartConfigFactory.create(builder.applicationModule);

    this.provideNotifyPolicyConfigProvider =
        ApplicationModule_ProvideNotifyPolicyConfigFactory.create(builder.applicationModule);

    this.provideRejectedExceptionHandlerProvider =
        ApplicationModule_ProvideRejectedExceptionHandlerFactory.create(builder.applicationModule);

    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(builder.applicationModule);

    // The lock manager is scoped here because the same instance is both returned by getLock and
    // injected into ApiManagerImpl.
    this.lockManagerImplProvider =
        DoubleCheck.provider((Provider) LockManagerImpl_Factory.create(provideContextProvider));

    // Keeps a handle on the placeholder before the field is overwritten with the real scoped
    // provider; without it the delegate could no longer be filled.
    DelegateFactory<ApiManagerImpl> apiManagerImplProviderDelegateFactory =
        (DelegateFactory<ApiManagerImpl>) apiManagerImplProvider;
    this.apiManagerImplProvider =
        DoubleCheck.provider(
            (Provider) ApiManagerImpl_Factory.create(
                provideMessageBusProvider,
                provideThreadUncaughtExceptionHandlerProvider,
                provideStartConfigProvider,
                provideNotifyPolicyConfigProvider,
                provideRejectedExceptionHandlerProvider,
                (Provider) lockManagerImplProvider));
    // Closes the cycle: from now on the bus's manager provider returns the same scoped
    // ApiManagerImpl as get(). This must run after the assignment above.
    apiManagerImplProviderDelegateFactory.setDelegatedProvider(apiManagerImplProvider);

    // The alarm manager is built from the context and the notify policy config, and the next step
    // scopes it to one instance.
    this.alarmManagerImplProvider =
        AlarmManagerImpl_Factory.create(
            provideContextProvider,
            provideNotifyPolicyConfigProvider);

    this.provideAlarmManagerProvider =
        DoubleCheck.provider((Provider) alarmManagerImplProvider);

    this.locationProviderImplProvider =
        DoubleCheck.provider((Provider) LocationProviderImpl_Factory.create(provideContextProvider));

    DoubleCheck.provider(SessionIdGeneratorImpl_Factory.create());

    this.simCardReaderImplProvider =
        SimCardReaderImpl_Factory.create(provideContextProvider);

    this.provideSimCardReaderProvider =
        DoubleCheck.provider((Provider) simCardReaderImplProvider);
  }

  @Override
  public final ApiManager get() {
    // Returns the same ApiManagerImpl that the message bus reaches through the delegate.
    return apiManagerImplProvider.get();
  }

  @Override
  public final AlarmManager getAlarmManager() {
    return provideAlarmManagerProvider.get();
  }

  @Override
  public final MessageBus getBus() {
    return provideMessageBusProvider.get();
  }

  @Override
  public final LocationProvider getLocation() {
    return locationProviderImplProvider.get();
  }

  @Override
  public final LockManager getLock() {
    return lockManagerImplProvider.get();
  }

  @Override
  public final SimCardReader getSimCardReader() {
    return provideSimCardReaderProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * A null module is rejected here with a NullPointerException rather than replaced by the
     * default.
     */
    public final Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public final ApiComponent build() {
      // With no module set, a fresh ApplicationModule is used, so build does not fail for lack of
      // one.
      if (applicationModule == null) {
          this.applicationModule = new ApplicationModule();
      }
      return new DaggerApiComponent(this);
    }
  }
}
