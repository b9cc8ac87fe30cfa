/*
 * Defines the service events sent from the store-edit screen; the only one asks for a
 * specialization choice.
 */
package com.selmetec.youla.store.presentation.models

import com.selmetec.youla.models.ServiceEvent

sealed class StoreEditServiceEvent: ServiceEvent{
    class SelectSpecialization: StoreEditServiceEvent()
}
