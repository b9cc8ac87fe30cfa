package com.selmetec.youla.delivery.impl.internal.presentation.data

import android.os.Bundle

/**
 * Navigation of the delivery data form, handled by DeliveryDataScreenRouter.
 */
internal sealed class DeliveryDataRouteEvent {

    /**
     * Opens the address search.
     */
    class SearchQuery : DeliveryDataRouteEvent()

    /**
     * Opens the form step of the given screen type.
     */
    class DeliveryData(val type: String) : DeliveryDataRouteEvent()

    class Back : DeliveryDataRouteEvent()

    /**
     * Closes the form; a bundle, when given, is the activity's result.
     */
    class Close(val bundle: Bundle? = null) : DeliveryDataRouteEvent()
}
