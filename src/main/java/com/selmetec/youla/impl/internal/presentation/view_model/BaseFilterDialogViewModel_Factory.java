/*
 * Builds BaseFilterDialogViewModel instances from three providers. create captures the providers,
 * and each call to get resolves all three and passes them to newInstance, which calls the
 * constructor. The factory stores nothing else, so every get returns a new view model.
 */
package com.selmetec.youla.impl.internal.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.SearchCountInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BaseFilterDialogViewModel_Factory implements Factory<BaseFilterDialogViewModel> {
	private final Provider<SearchCountInteractor> searchCountInteractorProvider;

	private final Provider<SchedulersFactory> schedulersFactoryProvider;

	private final Provider<RxFilterManager> rxFilterManagerProvider;

	/**
	 * Private, so instances come only from create; the argument order here must match create's.
	 */
	private BaseFilterDialogViewModel_Factory(
			Provider<SearchCountInteractor> searchCountInteractorProvider,
			Provider<SchedulersFactory> schedulersFactoryProvider,
			Provider<RxFilterManager> rxFilterManagerProvider) {
		this.searchCountInteractorProvider = searchCountInteractorProvider;
		this.schedulersFactoryProvider = schedulersFactoryProvider;
		this.rxFilterManagerProvider = rxFilterManagerProvider;
	}

	@Override 
	public BaseFilterDialogViewModel get() {
		// The providers are resolved left to right on every call. newInstance can also be called
		// directly with ready-made instances, bypassing the providers.
		return newInstance(searchCountInteractorProvider.get(), schedulersFactoryProvider.get(), rxFilterManagerProvider.get());
	}

	public static BaseFilterDialogViewModel_Factory create(
			Provider<SearchCountInteractor> searchCountInteractorProvider,
			Provider<SchedulersFactory> schedulersFactoryProvider,
			Provider<RxFilterManager> rxFilterManagerProvider) {
		return new BaseFilterDialogViewModel_Factory(searchCountInteractorProvider, schedulersFactoryProvider, rxFilterManagerProvider);
	}

	public static BaseFilterDialogViewModel newInstance(
			SearchCountInteractor searchCountInteractor, SchedulersFactory schedulersFactory,
			RxFilterManager rxFilterManager) {
		return new BaseFilterDialogViewModel(searchCountInteractor, schedulersFactory, rxFilterManager);
	}
}
