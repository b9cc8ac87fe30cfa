/*
 * Wires the internal delivery feature into Dagger: it declares an Android-injector subcomponent
 * for each delivery activity, binds delivery API interfaces to their internal implementations and
 * builds DeliveryDataViewModel by hand. Each activity subcomponent gets the fragment-builder
 * modules for the fragments it hosts. The three map-based activities also get activity-scoped
 * navigation and the map fragment module. Bindings declared here live in the parent graph, so
 * every activity subcomponent below can resolve them.
 */
package com.selmetec.youla.delivery.impl.di

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.delivery.api.ChooseDeliveryMethodBottomSheetProvider
import com.selmetec.youla.delivery.api.ChooseDeliveryMethodMapper
import com.selmetec.youla.delivery.api.DeliveryAnalytics
import com.selmetec.youla.delivery.api.DeliveryService
import com.selmetec.youla.delivery.api.OrderBottomSheerDialogProvider
import com.selmetec.youla.delivery.api.model.DeliveryPropsFactory
import com.selmetec.youla.delivery.impl.dependencies.LocationUtilsProvider
import com.selmetec.youla.delivery.impl.internal.DeliveryAnalyticsImpl
import com.selmetec.youla.delivery.impl.internal.domain.DeliveryServiceImpl
import com.selmetec.youla.delivery.impl.internal.presentation.YItemValidator
import com.selmetec.youla.delivery.impl.internal.presentation.data.DeliveryDataActivity
import com.selmetec.youla.delivery.impl.internal.presentation.data.DeliveryDataScreenFactory
import com.selmetec.youla.delivery.impl.internal.presentation.data.DeliveryDataViewModel
import com.selmetec.youla.delivery.impl.internal.presentation.flow.DeliveryFlowActivity
import com.selmetec.youla.delivery.impl.internal.presentation.info.DeliveryInfoActivity
import com.selmetec.youla.delivery.impl.internal.presentation.order.ChooseDeliveryMethodBottomSheetProviderImpl
import com.selmetec.youla.delivery.impl.internal.presentation.order.ChooseDeliveryMethodMapperImpl
import com.selmetec.youla.delivery.impl.internal.presentation.order.OrderBottomSheerDialogProviderImpl
import com.selmetec.youla.delivery.impl.internal.presentation.point.ChooseDeliveryPointActivity
import com.selmetec.youla.delivery.impl.internal.presentation.point.ChooseDeliveryPointActivityOld
import com.selmetec.youla.di.MapFragmentModule
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.location.common.domain.GeoSuggestLoadInteractor
import com.selmetec.youla.location.geo.api.di.PredictionGeoSuggest
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor
import com.selmetec.youla.location.geo.api.domain.Prediction
import com.selmetec.youla.support.api.SupportHelper
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class InternalDeliveryModule {

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            InternalDeliveryNavigationModule::class,
            ChooseDeliveryPointFragmentBuildersModule::class,
            MapFragmentModule::class
        ]
    )
    abstract fun contributeChooseDeliveryPointActivity(): ChooseDeliveryPointActivityOld

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            InternalDeliveryNavigationModule::class,
            ChooseDeliveryPointFragmentBuildersModule::class,
            MapFragmentModule::class
        ]
    )
    /**
     * This uses the same module set as the old choose-point activity, so
     * ChooseDeliveryPointActivity gets the same graph: its own navigator plus the map and point
     * fragments.
     */
    abstract fun contributeChooseDeliveryPointActivityNew(): ChooseDeliveryPointActivity

    /**
     * The flow activity also hosts the confirmation and address fragments, so it is the only
     * subcomponent that installs DeliveryConfirmationFragmentBuildersModule.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            InternalDeliveryNavigationModule::class,
            DeliveryConfirmationFragmentBuildersModule::class,
            ChooseDeliveryPointFragmentBuildersModule::class,
            MapFragmentModule::class
        ]
    )
    abstract fun contributeDeliveryFlowActivity(): DeliveryFlowActivity

    /**
     * There is no scope and no navigation module here, so DeliveryDataActivity gets no
     * NavigationContainer from this setup, and only the data and search fragments are injectable
     * under it.
     */
    @ContributesAndroidInjector(
        modules = [
            DeliveryDataFragmentBuildersModule::class
        ]
    )
    abstract fun contributeDeliveryDataActivity(): DeliveryDataActivity

    /**
     * With no extra modules, DeliveryInfoActivity sees only parent-graph bindings.
     */
    @ContributesAndroidInjector
    abstract fun contributeDeliveryInfoActivity(): DeliveryInfoActivity

    @Binds
    internal abstract fun bindOrderBottomSheerDialogProvider(impl: OrderBottomSheerDialogProviderImpl): OrderBottomSheerDialogProvider

    @Binds
    internal abstract fun bindChooseDeliveryTypeBottomSheetProvider(impl: ChooseDeliveryMethodBottomSheetProviderImpl): ChooseDeliveryMethodBottomSheetProvider

    @Binds
    internal abstract fun bindDeliveryService(impl: DeliveryServiceImpl): DeliveryService

    @Binds
    internal abstract fun bindChooseDeliveryMethodMapper(impl: ChooseDeliveryMethodMapperImpl): ChooseDeliveryMethodMapper

    @Binds
    internal abstract fun bindDeliveryAnalytics(impl: DeliveryAnalyticsImpl): DeliveryAnalytics

    companion object {

        @Provides
        internal fun provideDeliveryDataViewModel(
            currentUserInfoProvider: CurrentUserInfoProvider,
            executors: YExecutors,
            userService: UserServiceProvider,
            supportHelper: SupportHelper,
            geoCoderInteractor: GeoCoderInteractor,
            itemValidator: YItemValidator,
            dataScreenFactory: DeliveryDataScreenFactory,
            deliveryService: DeliveryService,
            schedulersFactory: SchedulersFactory,
            @PredictionGeoSuggest suggestLoadInteractor: GeoSuggestLoadInteractor<List<Prediction>>,
            locationUtilsProvider: LocationUtilsProvider
        ): DeliveryDataViewModel {
            // Arguments are positional and in a different order from this method's parameters.
            // Keep them aligned with the DeliveryDataViewModel constructor's parameter order when
            // adding or moving a dependency.
            return DeliveryDataViewModel(
                currentUserInfoProvider,
                userService,
                supportHelper,
                suggestLoadInteractor,
                geoCoderInteractor,
                itemValidator,
                dataScreenFactory,
                DeliveryPropsFactory(currentUserInfoProvider),
                deliveryService,
                executors,
                schedulersFactory,
                locationUtilsProvider
            )
        }
    }
}
