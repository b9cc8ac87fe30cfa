/*
 * Lists the service events of the store edit screen: specialization selection, confirmation
 * request or clearing, and a store change.
 */
package com.selmetec.youla.store.edit.info.presentation.models

import com.selmetec.youla.presentation.events.ServiceEvent

sealed class StoreEditServiceEvent : ServiceEvent {
    class SelectSpecialization : StoreEditServiceEvent()

    class NeedConfirm : StoreEditServiceEvent()

    class ClearConfirm : StoreEditServiceEvent()

    class ChangeStore : StoreEditServiceEvent()
}
