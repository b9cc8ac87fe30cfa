/*
 * Sealed UIEvent set of two variants with no data, each instance compared by identity.
 */
package com.selmetec.youla.store.edit.presentation.model

import com.selmetec.youla.presentation.events.UIEvent

sealed class StoreEditPageNameUIEvent : UIEvent {
    class SavePageName : StoreEditPageNameUIEvent()
    class CancelEdit : StoreEditPageNameUIEvent()
}
