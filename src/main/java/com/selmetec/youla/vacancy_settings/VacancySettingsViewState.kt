/*
 * Parcelable state of the settings screen that holds either data (toggle plus label text) or an
 * error dummy item. Non-empty text marks data for doIfData and isEmpty.
 */
package com.selmetec.youla.vacancy_settings

import android.os.Parcelable
import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.models.ViewState
import kotlinx.parcelize.Parcelize

@Parcelize
data class VacancySettingsViewState(
    val vkCrosspostingEnabled: Boolean = false,
    val text: String = "",
    val dummy: EmptyDummyItem? = null
) : ViewState, Parcelable {
    fun doIfData(block: () -> Unit) = if (text.isNotEmpty()) block() else {
    }

    fun doIfDummy(block: (EmptyDummyItem) -> Unit) = dummy?.let(block)

    fun isEmpty(): Boolean =
        dummy == null && text.isEmpty()
}
