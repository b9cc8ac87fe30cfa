/*
 * Builds an ActionParamsValidateFactory around an AuthStatusProvider taken from a single injected
 * Provider. That Provider is resolved on every get(), so each new validator factory receives
 * whatever value the Provider returns at that moment.
 */
package com.selmetec.youla.base.common.action.domain.interactor.factory;

import com.selmetec.youla.domain.provider.AuthStatusProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
    public final class ActionParamsValidateFactory_Factory implements Factory<ActionParamsValidateFactory> {

    private final Provider<AuthStatusProvider> authStatusProvider;

    public ActionParamsValidateFactory_Factory(Provider<AuthStatusProvider> authStatusProvider) {
        this.authStatusProvider = authStatusProvider;
    }

    @Override
    public ActionParamsValidateFactory get() {
        // The AuthStatusProvider is obtained eagerly here and passed as a plain value, not as a
        // Provider.
        return newInstance(authStatusProvider.get());
    }

    public static ActionParamsValidateFactory_Factory create(Provider<AuthStatusProvider> authStatusProvider) {
        return new ActionParamsValidateFactory_Factory(authStatusProvider);
    }

    /**
     * The argument is passed straight to the constructor without a null check.
     */
    public static ActionParamsValidateFactory newInstance(AuthStatusProvider authStatusProvider) {
        return new ActionParamsValidateFactory(authStatusProvider);
    }
}
