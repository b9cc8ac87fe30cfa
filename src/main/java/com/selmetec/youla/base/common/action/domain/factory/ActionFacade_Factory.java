/*
 * Produces ActionFacade objects from an ActionFactory and an ActionParamsFactory. Both are
 * obtained from injected Providers and resolved eagerly, so every get() yields a new facade built
 * from freshly queried dependencies.
 */
package com.selmetec.youla.base.common.action.domain.factory;

import com.selmetec.youla.actions.domain.factory.ActionFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
    public final class ActionFacade_Factory implements Factory<ActionFacade> {

    private final Provider<ActionFactory> actionFactoryProvider;

    private final Provider<ActionParamsFactory> actionParamsFactoryProvider;

    public ActionFacade_Factory(Provider<ActionFactory> actionFactoryProvider,
                                Provider<ActionParamsFactory> actionParamsFactoryProvider) {
        this.actionFactoryProvider = actionFactoryProvider;
        this.actionParamsFactoryProvider = actionParamsFactoryProvider;
    }

    @Override
    public ActionFacade get() {
        // actionFactoryProvider is queried before actionParamsFactoryProvider. If the first
        // throws, the second is never asked and no facade is created.
        return newInstance(actionFactoryProvider.get(), actionParamsFactoryProvider.get());
    }

    public static ActionFacade_Factory create(Provider<ActionFactory> actionFactoryProvider,
                                              Provider<ActionParamsFactory> actionParamsFactoryProvider) {
        return new ActionFacade_Factory(actionFactoryProvider, actionParamsFactoryProvider);
    }

    /**
     * This lets a caller construct an ActionFacade from ready values without a factory. The
     * argument order must match the ActionFacade constructor.
     */
    public static ActionFacade newInstance(ActionFactory actionFactory,
                                           ActionParamsFactory actionParamsFactory) {
        return new ActionFacade(actionFactory, actionParamsFactory);
    }
}
