/*
 * Event for a picked nationality; the view model stores its key and name.
 */
package com.selmetec.youla.resume.presentation.nationality

import com.selmetec.youla.presentation.events.UIEvent

sealed class NationalityUiEvent : UIEvent {
    class NationalitySelected(val key: Int, val name: String) : NationalityUiEvent()
}
