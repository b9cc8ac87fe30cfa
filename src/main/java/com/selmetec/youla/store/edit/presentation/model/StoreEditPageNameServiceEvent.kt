/*
 * Sealed ServiceEvent set of two variants with no data; as plain classes they use identity
 * equality, so no two instances are equal.
 */
package com.selmetec.youla.store.edit.presentation.model

import com.selmetec.youla.presentation.events.ServiceEvent

sealed class StoreEditPageNameServiceEvent : ServiceEvent {
    class SuccessSavePageName : StoreEditPageNameServiceEvent()
    class CancelEditPageName : StoreEditPageNameServiceEvent()
}
