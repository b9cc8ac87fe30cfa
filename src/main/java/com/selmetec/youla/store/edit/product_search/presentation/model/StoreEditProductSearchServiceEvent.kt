/*
 * Service event that asks the screen to hand a bundle of added products to its parent fragment as
 * a result.
 */
package com.selmetec.youla.store.edit.product_search.presentation.model

import android.os.Bundle
import com.selmetec.youla.presentation.events.ServiceEvent

sealed class StoreEditProductSearchServiceEvent : ServiceEvent {
    class AddProducts(val bundle: Bundle) : StoreEditProductSearchServiceEvent()
}
