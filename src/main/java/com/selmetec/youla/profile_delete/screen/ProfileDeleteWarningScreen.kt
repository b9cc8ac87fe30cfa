package com.selmetec.youla.profile_delete.screen

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import com.selmetec.youla.design_compose.utils.OnLifecycleEvent
import com.selmetec.youla.navigation.compose.ComposeScreen
import com.selmetec.youla.navigation.compose.ScreenKey
import com.selmetec.youla.navigation.compose.generateScreenKey
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.profile_delete.LocalProfileDeleteViewModel
import com.selmetec.youla.profile_delete.ProfileDeleteUiEvent
import com.selmetec.youla.profile_delete.ProfileDeleteViewModel
import kotlinx.parcelize.Parcelize

/**
 * Only screenKey is parcelled. The default makes a fresh key per new instance, while a restored
 * screen keeps its saved key.
 */
@Parcelize
class ProfileDeleteWarningScreen(
    override val screenKey: ScreenKey = generateScreenKey()
) : ComposeScreen() {

    @Composable
    override fun Content() {
        val model = LocalProfileDeleteViewModel.current

        // WarningPresented is sent once per resume, so more than once if the screen resumes again.
        OnLifecycleEvent { handleLifecycleEvent(model, it) }
        ProfileDeleteWarningContent { model.onUiEvent(it) }
    }

    // Reports that the warning was shown each time the screen resumes
    private fun handleLifecycleEvent(
        model: ProfileDeleteViewModel,
        event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_RESUME) {
            model.accept(ProfileDeleteUiEvent.WarningPresented())
        }
    }

    /**
     * Every UIEvent from the content is forwarded unchanged, with no filtering.
     */
    private fun ProfileDeleteViewModel.onUiEvent(event: UIEvent) {
        accept(event)
    }
}
