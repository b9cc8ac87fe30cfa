package com.selmetec.youla.profile_delete.screen

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import com.selmetec.youla.design_compose.utils.OnLifecycleEvent
import com.selmetec.youla.navigation.compose.ComposeScreen
import com.selmetec.youla.navigation.compose.ScreenKey
import com.selmetec.youla.navigation.compose.generateScreenKey
import com.selmetec.youla.profile_delete.LocalProfileDeleteViewModel
import com.selmetec.youla.profile_delete.ProfileDeleteReason
import com.selmetec.youla.profile_delete.ProfileDeleteUiEvent
import com.selmetec.youla.profile_delete.ProfileDeleteViewModel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only screenKey, so the model is never parcelled and is read again from the
 * composition local on each composition.
 */
@Parcelize
class ProfileDeleteReasonScreen(
    override val screenKey: ScreenKey = generateScreenKey()
) : ComposeScreen() {

    @Composable
    override fun Content() {
        val model = LocalProfileDeleteViewModel.current

        // ON_RESUME recurs on every return to the foreground, so ReasonsPresented can be sent
        // several times per visit.
        OnLifecycleEvent { handleLifecycleEvent(model, it) }
        ProfileDeleteReasonContent { model.onReasonClicked(it) }
    }

    // Reports that the reasons list was shown each time the screen resumes
    private fun handleLifecycleEvent(
        model: ProfileDeleteViewModel,
        event: Lifecycle.Event
    ) {
        when (event) {
            // A new event object is built on each resume; all other lifecycle events are ignored.
            Lifecycle.Event.ON_RESUME -> model.accept(ProfileDeleteUiEvent.ReasonsPresented())
            else -> Unit
        }
    }

    private fun ProfileDeleteViewModel.onReasonClicked(
        reason: ProfileDeleteReason
    ) {
        accept(ProfileDeleteUiEvent.ReasonClicked(reason))
    }
}
