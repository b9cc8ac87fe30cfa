/*
 * Builds the delivery-data view model from the account, user, geo, validation and delivery
 * services it receives.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.deliverydata.DeliveryDataScreenFactory;
import com.selmetec.youla.geo.data.model.Prediction;
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor;
import com.selmetec.youla.geo.domain.interactor.GeoSuggestLoadInteractor;
import com.selmetec.youla.models.delivery.DeliveryPropsFactory;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.services.DeliveryService;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.SupportHelper;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.validation.YItemValidator;
import com.selmetec.youla.vm.DeliveryDataViewModel;

import java.util.List;

@dagger.Module
public final class DeliveryModule {
    /**
     * There is no scope annotation, so each call builds a new view model. Arguments are not passed
     * in parameter order: suggestLoadInteractor goes fourth, right after supportHelper, and
     * executors and schedulersFactory come last. A new DeliveryPropsFactory is built from the same
     * accountManager, so the view model and the factory share that account manager. The suggest
     * interactor is typed to yield a List of Prediction.
     */
    @dagger.Provides
    public DeliveryDataViewModel provideDeliveryDataViewModel(YAccountManager accountManager,
                                                       YExecutors executors,
                                                       UserService userService,
                                                       SupportHelper supportHelper,
                                                       GeoCoderInteractor interactor,
                                                       YItemValidator itemValidator,
                                                       DeliveryDataScreenFactory dataScreenFactory,
                                                       DeliveryService deliveryService,
                                                       SchedulersFactory schedulersFactory,
																				               GeoSuggestLoadInteractor<List<Prediction>> suggestLoadInteractor) {
        return new DeliveryDataViewModel(accountManager,
                                         userService,
                                         supportHelper,
                                         suggestLoadInteractor,
                                         interactor,
                                         itemValidator,
                                         dataScreenFactory,
                new DeliveryPropsFactory(accountManager),
                                         deliveryService,
                                         executors,
                                         schedulersFactory);
    }
}
