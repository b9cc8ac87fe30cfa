/*
 * Builds StoreEditTexBlockViewModel instances for dependency injection. create stores eleven
 * providers, get reads one value from each, and newInstance passes those values to the view model
 * constructor in the same order. The factory keeps no state beyond the provider references, which
 * are fixed at construction. It caches nothing, so every get call constructs a new view model. The
 * annotations on the class record the qualifier names used by this binding and that it declares no
 * scope.
 */
package com.selmetec.youla.store.edit.text_block.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.feed.product.api.MetaFromFeedProductMapper;
import com.selmetec.youla.store.common.delegate.field_error.StoreBlockFieldDelegate;
import com.selmetec.youla.store.common.domain.interactor.StoreBlockFieldRuleInteractor;
import com.selmetec.youla.store.common.domain.interactor.StoreBlocksInteractor;
import com.selmetec.youla.store.common.domain.interactor.StorePagesInteractor;
import com.selmetec.youla.store.common.domain.interactor.StorePremoderateBlockFieldInteractor;
import com.selmetec.youla.store.edit.add_address.presentation.delegate.StoreChangesBlockNotifier;
import com.selmetec.youla.store.edit.product_select.presentation.delegate.StoreEditProductSelectNotifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Implementing the Factory contract lets a component hold this object as a provider and call get
 * whenever it needs a view model. The empty ScopeMetadata means nothing here keeps a single shared
 * instance.
 */
@ScopeMetadata
@QualifierMetadata({
        "com.selmetec.youla.di.qualifier.StoreQualifier",
        "com.selmetec.youla.di.qualifier.StoreEditQualifier"
})
@DaggerGenerated
public final class StoreEditTexBlockViewModel_Factory implements Factory<StoreEditTexBlockViewModel> {
    // Each provider field is final and set once by the private constructor, so the set of inputs
    // cannot change after create returns. Nothing checks these fields for null, so a null provider
    // would fail only when get dereferences it.
    private final Provider<SchedulersFactory> schedulersFactory;

    private final Provider<StoreBlocksInteractor> storeBlocksInteractor;

    private final Provider<StorePagesInteractor> storePagesInteractor;

    private final Provider<StoreBlockFieldRuleInteractor> storeBlockFieldRuleInteractor;

    private final Provider<StorePremoderateBlockFieldInteractor> storePremoderateBlockFieldInteractor;

    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<StoreChangesBlockNotifier> storeChangesBlockNotifier;

    private final Provider<StoreEditProductSelectNotifier> storeEditProductSelectNotifier;

    private final Provider<MetaFromFeedProductMapper> metaFromFeedProductMapper;

    // The tenth constructor input, and the only one of a plain library type rather than an
    // application class.
    private final Provider<String> stringValue;

    private final Provider<StoreBlockFieldDelegate> storeBlockFieldDelegate;

    // Private, so create is the only way to obtain a factory. The constructor stores the providers
    // and calls none of them, so building the factory does no work on the dependency graph.
    private StoreEditTexBlockViewModel_Factory(
            Provider<SchedulersFactory> schedulersFactory,
            Provider<StoreBlocksInteractor> storeBlocksInteractor,
            Provider<StorePagesInteractor> storePagesInteractor,
            Provider<StoreBlockFieldRuleInteractor> storeBlockFieldRuleInteractor,
            Provider<StorePremoderateBlockFieldInteractor> storePremoderateBlockFieldInteractor,
            Provider<ResourceProvider> resourceProvider,
            Provider<StoreChangesBlockNotifier> storeChangesBlockNotifier,
            Provider<StoreEditProductSelectNotifier> storeEditProductSelectNotifier,
            Provider<MetaFromFeedProductMapper> metaFromFeedProductMapper,
            Provider<String> stringValue,
            Provider<StoreBlockFieldDelegate> storeBlockFieldDelegate) {

        this.schedulersFactory = schedulersFactory;
        this.storeBlocksInteractor = storeBlocksInteractor;
        this.storePagesInteractor = storePagesInteractor;
        this.storeBlockFieldRuleInteractor = storeBlockFieldRuleInteractor;
        this.storePremoderateBlockFieldInteractor = storePremoderateBlockFieldInteractor;
        this.resourceProvider = resourceProvider;
        this.storeChangesBlockNotifier = storeChangesBlockNotifier;
        this.storeEditProductSelectNotifier = storeEditProductSelectNotifier;
        this.metaFromFeedProductMapper = metaFromFeedProductMapper;
        this.stringValue = stringValue;
        this.storeBlockFieldDelegate = storeBlockFieldDelegate;
    }

    @Override
    public StoreEditTexBlockViewModel get() {
        // Each provider's get runs in parameter order, from the schedulers factory through to the
        // field delegate. Whether each call returns a fresh or a shared object depends on that
        // provider's own binding, but the view model itself is new on every call. If any provider
        // throws, the exception propagates and no view model is built.
        return newInstance(
                schedulersFactory.get(),
                storeBlocksInteractor.get(),
                storePagesInteractor.get(),
                storeBlockFieldRuleInteractor.get(),
                storePremoderateBlockFieldInteractor.get(),
                resourceProvider.get(),
                storeChangesBlockNotifier.get(),
                storeEditProductSelectNotifier.get(),
                metaFromFeedProductMapper.get(),
                stringValue.get(),
                storeBlockFieldDelegate.get());
    }

    // Static entry point for wiring the factory. It only wraps the given providers and calls none
    // of them, so their values need to be available only by the first get.
    public static StoreEditTexBlockViewModel_Factory create(
            Provider<SchedulersFactory> schedulersFactory,
            Provider<StoreBlocksInteractor> storeBlocksInteractor,
            Provider<StorePagesInteractor> storePagesInteractor,
            Provider<StoreBlockFieldRuleInteractor> storeBlockFieldRuleInteractor,
            Provider<StorePremoderateBlockFieldInteractor> storePremoderateBlockFieldInteractor,
            Provider<ResourceProvider> resourceProvider,
            Provider<StoreChangesBlockNotifier> storeChangesBlockNotifier,
            Provider<StoreEditProductSelectNotifier> storeEditProductSelectNotifier,
            Provider<MetaFromFeedProductMapper> metaFromFeedProductMapper,
            Provider<String> stringValue,
            Provider<StoreBlockFieldDelegate> storeBlockFieldDelegate) {

        return new StoreEditTexBlockViewModel_Factory(
                schedulersFactory,
                storeBlocksInteractor,
                storePagesInteractor,
                storeBlockFieldRuleInteractor,
                storePremoderateBlockFieldInteractor,
                resourceProvider,
                storeChangesBlockNotifier,
                storeEditProductSelectNotifier,
                metaFromFeedProductMapper,
                stringValue,
                storeBlockFieldDelegate);
    }

    // Lets a caller that already holds resolved values build the view model without providers. The
    // arguments reach the constructor unchanged and in the declared order, and this method does no
    // null checks of its own.
    public static StoreEditTexBlockViewModel newInstance(
            SchedulersFactory schedulersFactory,
            StoreBlocksInteractor storeBlocksInteractor,
            StorePagesInteractor storePagesInteractor,
            StoreBlockFieldRuleInteractor storeBlockFieldRuleInteractor,
            StorePremoderateBlockFieldInteractor storePremoderateBlockFieldInteractor,
            ResourceProvider resourceProvider,
            StoreChangesBlockNotifier storeChangesBlockNotifier,
            StoreEditProductSelectNotifier storeEditProductSelectNotifier,
            MetaFromFeedProductMapper metaFromFeedProductMapper,
            String stringValue,
            StoreBlockFieldDelegate storeBlockFieldDelegate) {

        return new StoreEditTexBlockViewModel(
                schedulersFactory,
                storeBlocksInteractor,
                storePagesInteractor,
                storeBlockFieldRuleInteractor,
                storePremoderateBlockFieldInteractor,
                resourceProvider,
                storeChangesBlockNotifier,
                storeEditProductSelectNotifier,
                metaFromFeedProductMapper,
                stringValue,
                storeBlockFieldDelegate);
    }
}
