/*
 * Assigns PromocionesActivity's two injected fields, the intent delegate and the view model
 * factory, through separate static setters. Each setter writes its field directly, so they can be
 * called in either order.
 */
package com.selmetec.youla.promociones.presentation;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.promociones.delegate.PromocionesIntentDelegate;

public final class PromocionesActivity_MembersInjector {
    public static void injectPromocionesIntentDelegate(
            PromocionesActivity instance, PromocionesIntentDelegate promocionesIntentDelegate) {
        instance.promocionesIntentDelegate = promocionesIntentDelegate;
    }

    public static void injectViewModelFactory(PromocionesActivity instance,
                                              ViewModelFactory<PromocionesViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
