/*
 * Static helpers that each assign one dependency straight into the matching field of an
 * AddProductActivity instance, with no null check, so a null argument simply leaves that field
 * null. Each helper touches only its own field, so they can run in any order. The activity can use
 * a field only after its helper has run. The assignments compile only while those fields stay
 * visible inside this package.
 */
package com.selmetec.youla.activities.product;

import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.interactor.PriceCommissionInteractor;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.repository.EditProductRepository;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.support.SupportLinkProvider;

public final class AddProductActivity_MembersInjector {

    /**
     * Overwrites any earlier value, so if this is called twice the field holds the last argument.
     */
    public static void injectSchedulersFactory(AddProductActivity instance, SchedulersFactory schedulersFactory) {
        instance.schedulersFactory = schedulersFactory;
    }

    public static void injectAppAlertManager(AddProductActivity instance, AppAlertManager appAlertManager) {
        instance.appAlertManager = appAlertManager;
    }

    /**
     * The interactor is stored by reference, so the activity and the caller share the same object.
     */
    public static void injectVasFlowInteractor(AddProductActivity instance, VasFlowInteractor vasFlowInteractor) {
        instance.vasFlowInteractor = vasFlowInteractor;
    }

    public static void injectLimitsFlowInteractor(AddProductActivity instance, LimitsFlowInteractor limitsFlowInteractor) {
        instance.limitsFlowInteractor = limitsFlowInteractor;
    }

    public static void injectAbConfigProvider(AddProductActivity instance, AbConfigProvider abConfigProvider) {
        instance.abConfigProvider = abConfigProvider;
    }

    public static void injectPriceCommissionInteractor(AddProductActivity instance, PriceCommissionInteractor priceCommissionInteractor) {
        instance.priceCommissionInteractor = priceCommissionInteractor;
    }

    public static void injectSupportLinkProvider(AddProductActivity instance, SupportLinkProvider supportLinkProvider) {
        instance.supportLinkProvider = supportLinkProvider;
    }

    public static void injectCategoryInteractor(AddProductActivity instance, CategoryInteractor categoryInteractor) {
        instance.categoryInteractor = categoryInteractor;
    }

    public static void injectResourceProvider(AddProductActivity instance, ResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }

    /**
     * Like the other helpers, this returns nothing and does no validation; a wrong or missing
     * repository shows up only when the activity uses it.
     */
    public static void injectEditProductRepository(AddProductActivity instance, EditProductRepository editProductRepository) {
        instance.editProductRepository = editProductRepository;
    }

    public static void injectUserService(AddProductActivity instance, UserService userService) {
        instance.userService = userService;
    }
}
