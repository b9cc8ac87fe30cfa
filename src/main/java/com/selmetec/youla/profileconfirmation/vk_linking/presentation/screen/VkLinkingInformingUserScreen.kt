/*
 * Shows the screen that asks the user to link a VK ID, and connects it both ways to
 * VkLinkingViewModel. System back, the bottom button and the alert buttons each become a new
 * VkLinkingUiEvent, which is passed to model.accept. In the other direction, InformingUserScreen
 * subscribes to the model's serviceEvents. handleServiceEvent turns each of them into a popup or a
 * full-screen loading overlay on one shared ComposeScaffoldState. The scaffold gets that same
 * state object, so popups and loading appear over this screen's layout.
 */
package com.selmetec.youla.profileconfirmation.vk_linking.presentation.screen

import androidx.compose.runtime.Composable
import com.selmetec.youla.navigation.compose.ComposeScreen
import com.selmetec.youla.navigation.compose.ScreenKey
import com.selmetec.youla.navigation.compose.generateScreenKey
import com.selmetec.youla.profileconfirmation.vk_linking.presentation.localVkLinkingViewModel
import kotlinx.parcelize.Parcelize
import android.content.Context
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.design_compose.component.ComposeButtonComponent
import com.selmetec.youla.design_compose.component.ComposeTextComponent
import com.selmetec.youla.design_compose.component.scaffold.ComposeScaffold
import com.selmetec.youla.design_compose.component.scaffold.ComposeScaffoldState
import com.selmetec.youla.design_compose.component.scaffold.rememberComposeScaffoldState
import com.selmetec.youla.design_compose.theme.AppBar
import com.selmetec.youla.design_compose.theme.AppTheme
import com.selmetec.youla.design_compose.utils.asEvent
import com.selmetec.youla.design_compose.utils.testConfig
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.profileconfirmation.R
import com.selmetec.youla.profileconfirmation.vk_linking.presentation.VkLinkingViewModel
import com.selmetec.youla.profileconfirmation.vk_linking.presentation.event.VkLinkingServiceEvent
import com.selmetec.youla.profileconfirmation.vk_linking.presentation.event.VkLinkingUiEvent

/**
 * A parcelable navigation screen. Each instance generates its own screen key unless a key is
 * passed in.
 */
@Parcelize
internal class VkLinkingInformingUserScreen(
    override val screenKey: ScreenKey = generateScreenKey(),
) : ComposeScreen() {

    @Composable
    override fun Content() {
        // Reads the view model from localVkLinkingViewModel, so a value must be provided higher up
        // in the composition.
        InformingUserScreen(model = localVkLinkingViewModel.current)
    }
}

@Composable
fun InformingUserScreen(
	model: VkLinkingViewModel,
) {
	// The event handler and the scaffold share this one state. Without that, popups and loading
	// triggered by service events would not show on this screen.
	val state = rememberComposeScaffoldState()
	// Captured during composition because handleServiceEvent runs outside it and needs a Context
	// for the alert strings.
	val context = LocalContext.current
	model
		.serviceEvents
		.asEvent { event ->
			handleServiceEvent(
				state = state,
				context = context,
				model = model,
				event = event)
		}

	// Every scaffold action goes straight to the model.
	InformingUserScaffold(
		state = state,
		onAction = { forwardUiEvent(model = model, it = it) })
}

// Action handlers
private fun onCloseButtonClick(onAction: (UIEvent) -> Unit) {
	// Each handler wraps a new event instance and hands it to the callback it receives.
	onAction(VkLinkingUiEvent.LinkVkIdCloseBtnClick())
}

private fun onLinkVkIdButtonClick(onAction: (UIEvent) -> Unit) {
	onAction(VkLinkingUiEvent.LinkVkIdBtnClick())
}

private fun onAlertLinkClick(onAction: (UIEvent) -> Unit, it: View) {
	onAction(VkLinkingUiEvent.AlertLinkVkIdBtnClick())
}

private fun onAlertLaterClick(onAction: (UIEvent) -> Unit, it: View) {
	onAction(VkLinkingUiEvent.AlertLinkVkIdLaterBtnClick())
}

/**
 * Screen actions and popup actions both end in model.accept. forwardAlertEvent is the path the
 * popup buttons take.
 */
private fun forwardUiEvent(model: VkLinkingViewModel, it: UIEvent) {
	model.accept(it)
}

private fun forwardAlertEvent(model: VkLinkingViewModel, it: UIEvent) {
	model.accept(it)
}

// Event handling
private fun handleServiceEvent(
	state: ComposeScaffoldState,
	context: Context,
	model: VkLinkingViewModel,
	event: ServiceEvent,
) {
	// Loading with show = true shows the overlay and show = false hides it. Any other ServiceEvent
	// type matches no branch and has no effect.
	when (event) {
		is VkLinkingServiceEvent.ShowAlertDialog ->
			showAlertDialog(
				state = state,
				context = context,
				onAction = { forwardAlertEvent(model = model, it = it) })
		is VkLinkingServiceEvent.Loading ->
			if (event.show) state.showFullScreenLoading()
			else state.hideFullScreenLoading()
	}
}

private fun showAlertDialog(
	state: ComposeScaffoldState,
	context: Context,
	onAction: (UIEvent) -> Unit,
) {
	// Inside this lambda the receiver is the popup builder, which is passed on explicitly as
	// builder.
	state.showPopupBridging {
		configureAlertDialog(
			context = context,
			onAction = onAction,
			builder = this)
	}
}

private fun configureAlertDialog(
	context: Context,
	onAction: (UIEvent) -> Unit,
	builder: PopupComponent.Builder,
) {
	// The warning icon comes from the shared design resources R, not from this module's R.
	builder.setContent(PopupComponent.Content.Resource(com.selmetec.youla.base.design_resources.R.drawable.ic_warning_48))
	builder.setTexts(
		PopupComponent.Texts(
			title = context.getString(R.string.alert_dialog_title),
			description = context.getString(R.string.alert_dialog_message)))
	// The primary button reports that the user wants to link from the dialog. This event is
	// separate from the main button's LinkVkIdBtnClick.
	builder.addButton(
		PopupComponent.Button(
			context.getString(R.string.alert_dialog_positive_btn),
			PopupComponent.Button.Type.PRIMARY,
		) { onAlertLinkClick(onAction = onAction, it = it) })
	// The secondary button reports that the user chose to link later.
	builder.addButton(
		PopupComponent.Button(
			context.getString(R.string.alert_dialog_negative_btn),
			PopupComponent.Button.Type.SECONDARY,
		) { onAlertLaterClick(onAction = onAction, it = it) })
}

// Screen Composable
@Composable
fun InformingUserScaffold(state: ComposeScaffoldState, onAction: (UIEvent) -> Unit) {
	// BackHandler intercepts system back, so pressing it sends LinkVkIdCloseBtnClick to the model
	// instead of leaving navigation to handle the press.
	val closeAction: () -> Unit = { onCloseButtonClick(onAction) }
	BackHandler(onBack = closeAction)

	// The app bar has an empty title, a fixed height of 56 dp and the close icon. The body goes
	// into the scaffold's content slot.
	ComposeScaffold.AppBar(
		title = "",
		state = state,
		appBarModifier = Modifier.height(56.dp),
		icon = AppBar.ActionIcon.Close,
	) {
		InformingUserBody(onAction = onAction)
	}
}

/**
 * Declared on BoxScope so that it can be called from the scaffold's content lambda.
 */
@Composable
private fun BoxScope.InformingUserBody(onAction: (UIEvent) -> Unit) {
	// The outer column fills the available space and is padded by the navigation bar insets, which
	// keeps the bottom button above the system bar.
	Column(
		modifier = Modifier
			.background(AppTheme.colors.ui.foreground)
			.windowInsetsPadding(WindowInsets.navigationBars)
			.fillMaxSize(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		// weight(1f) gives this column all the height the button leaves free. Centered arrangement
		// places short content in the middle, and verticalScroll lets longer text scroll instead
		// of being clipped.
		Column(
			modifier = Modifier
				.weight(1f)
				.padding(horizontal = 24.dp)
				.verticalScroll(rememberScrollState()),
			verticalArrangement = Arrangement.Center,
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			// Иконка
			Image(
				modifier = Modifier
					.size(144.dp)
					.align(Alignment.CenterHorizontally),
				painter = painterResource(R.drawable.pic_youla_vk),
				contentDescription = null)
			// The gaps shrink down the stack: 24 dp after the 144 dp image, 12 dp after the
			// headline, and 8 dp before the description.
			Spacer(modifier = Modifier.height(24.dp))

			// Заголовок
			ComposeTextComponent(
				text = stringResource(R.string.transition_to_vk_id),
				style = AppTheme.typography.headline1,
				color = AppTheme.colors.text.primary)
			Spacer(modifier = Modifier.height(12.dp))

			// Заголовок
			ComposeTextComponent(
				text = stringResource(R.string.link_vk_id_title),
				style = AppTheme.typography.title2.copy(textAlign = TextAlign.Center),
				color = AppTheme.colors.text.primary)
			Spacer(modifier = Modifier.height(8.dp))

			// Описание
			ComposeTextComponent(
				text = stringResource(R.string.link_vk_id_description),
				style = AppTheme.typography.body1.copy(textAlign = TextAlign.Center),
				color = AppTheme.colors.text.secondary)
		}

		// Кнопка внизу
		ComposeButtonComponent(
			modifier = Modifier
					.fillMaxWidth()
					.align(Alignment.CenterHorizontally)
					.padding(16.dp)
					.testConfig("link_vk_id_btn"),
			text = stringResource(R.string.link_vk_id_btn),
			buttonStyle = AppTheme.button.style.primary,
			buttonSize = AppTheme.button.size.large,
			onClick = { onLinkVkIdButtonClick(onAction) })
	}
}
