/*
 * Shows a debug screen that lists A/B test entries, lets the user filter them by a search term,
 * clear all settings, and change each entry's override. Every UI event from the activity's
 * uiEvents stream is passed to the view model's accept, and the view model's stateFlow is
 * collected as Compose state. The top bar holds the search field and the Reset action, and the
 * body is a lazy list of the filtered items. Each row is drawn by OverrideABItemView and posts
 * OverrideClick or EnableClick. The view model must be assigned in onCreate before setContent,
 * because every composable here reads it.
 */
package com.selmetec.youla.features.debug_menu.ab_override

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.selmetec.youla.design_compose.component.ComposeAppBarComponent
import com.selmetec.youla.design_compose.component.ComposeTextComponent
import com.selmetec.youla.design_compose.component.scaffold.ComposeScaffold
import com.selmetec.youla.design_compose.component.scaffold.rememberComposeScaffoldState
import com.selmetec.youla.design_compose.theme.AppBar
import com.selmetec.youla.design_compose.theme.AppTheme
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Switch
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import com.selmetec.youla.base.design_resources.R

class OverrideABTestsActivity : BaseActivity(), HasAndroidInjector {
    /**
     * Must already be filled when onCreate builds the view model, or this lateinit read throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<OverrideABTestsActivityViewModel>
    /**
     * Read by Content during composition, so any access before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: OverrideABTestsActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelRequest(viewModelFactory, OverrideABTestsActivityViewModel::class.java).of(this)
        // The subscription is added to disposables so it is tracked with the activity's other
        // subscriptions, and each UI event is forwarded to the view model unchanged.
        disposables += uiEvents.subscribe {
            viewModel.accept(it)
        }
        // Runs after the view model is assigned, since Content collects viewModel.stateFlow as
        // soon as it composes.
        setContent {
            ThemeWrapper()
        }
    }

    @Composable
    private fun ThemeWrapper() {
        AppTheme { ThemedContent() }
    }

    @Composable
    private fun ThemedContent() {
        // The explicit activity receiver selects the member Content, the public entry that
        // collects state and builds the scaffold.
        this@OverrideABTestsActivity.Content()
    }

    @Composable
    fun Content() {
        // The State object, not its value, is passed down, so state.value is read inside
        // SearchField and populateItems, where getViewState unwraps it.
        val state = viewModel.stateFlow.collectAsState()
        ComposeScaffold.Frame(
            state = rememberComposeScaffoldState(),
            topContent = { TopBar(state) },
            content = { Body(state) }
        )
    }

    @Composable
    private fun TopBar(state: State<OverrideABViewState>) {
        ComposeAppBarComponent(
            color = AppTheme.colors.ui.foreground,
            icon = AppBar.ActionIcon.Back,
            onNavigate = { onBackClicked() },
            mainContent = { SearchField(state) },
            actions = { ResetButton() }
        )
    }

    @Composable
    private fun SearchField(state: State<OverrideABViewState>) {
        val modifier = Modifier
            .wrapContentHeight()

        // The field is controlled: it shows only the searchTerm the view model emits, so typed
        // text appears only once the view model writes it back into the state.
        val text = getViewState(state).searchTerm

        val textFieldColors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent
        )

        TextField(
            value = text,
            onValueChange = { onSearchTermChanged(it) },
            modifier = modifier,
            placeholder = { Text("Search") },
            colors = textFieldColors
        )
    }


    /**
     * Each keystroke posts the whole new term, not just the changed character.
     */
    private fun onSearchTermChanged(term: String) {
        postEvent(OverrideABUIEvent.NewSearchTerm(term))
    }

    private fun onBackClicked() {
        // Going through the dispatcher gives any registered back callbacks a chance to handle the
        // press before the default behaviour runs.
        onBackPressedDispatcher.onBackPressed()
    }

    @Composable
    private fun RowScope.ResetButton() {
        // Padding comes before clickable, so the click area is the text inside the 16dp padding,
        // and the unbounded ripple can spread past it.
        val modifier = Modifier
            .padding(16.dp)
            .align(Alignment.CenterVertically)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false),
                enabled = true,
                role = Role.Button,
                onClick = ::onResetClicked
            )
        ComposeTextComponent(
            modifier = modifier,
            text = "Reset",
            style = AppTheme.typography.body1,
            color = AppTheme.colors.text.link
        )
    }

    private fun onResetClicked() {
        // Posts ClearSettings. This screen does no clearing itself and waits for the new state
        // from the view model.
        postEvent(OverrideABUIEvent.ClearSettings)
    }


    @Composable
    private fun Body(state: State<OverrideABViewState>) {
        val modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background.page)
        // The column fills the page and draws only what populateItems supplies from the current
        // state.
        LazyColumn(modifier) { populateItems(state) }
    }

    private fun LazyListScope.populateItems(state: State<OverrideABViewState>) {
        // Only the filtered list is shown, so an entry that fails the search term has no row at
        // all.
        val filteredItems = getViewState(state).filteredItems
        // Rows are keyed by serializedName, so row state follows an entry while filtering changes
        // its position; two entries with the same serializedName would make LazyColumn throw on
        // the duplicate key.
        items(
            items = filteredItems,
            key = { item -> itemKey(item) }
        ) { item ->
            OverrideABItemView(
                item = item,
                onClick = { postEvent(OverrideABUIEvent.OverrideClick(item)) },
                onToggle = { postEvent(OverrideABUIEvent.EnableClick(item)) }
            )
        }
    }

    /**
     * The key must be unique across filteredItems, as noted above.
     */
    private fun itemKey(item: OverrideABItem) = item.serializedName

    /**
     * Reading state.value here makes the calling composable recompose whenever stateFlow emits.
     */
    private fun getViewState(state: State<OverrideABViewState>) = state.value

}

/**
 * Draws one entry as a clickable row: a check mark for isEnabled, the serializedName, a line with
 * the flag and the value in effect, and a trailing switch. The callbacks carry no arguments, so
 * the caller decides which event each one sends.
 */
@Composable
internal fun OverrideABItemView(
    item: OverrideABItem,
    onClick: () -> Unit,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier
) {

    // The icon tracks isEnabled only, not the value shown in the switch.
    val checkMark = if (item.isEnabled) R.drawable.ic_checkbox else R.drawable.ic_check_grey

    // Clickable is applied first, so the whole padded row is the touch target. The caller's
    // modifier is chained after padding, so it acts inside the 10dp inset, not around it.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                role = Role.Button,
                onClick = onClick
            )
            .padding(10.dp)
            .then(modifier)
    ) {
        Image(
            painter = painterResource(id = checkMark),
            modifier = Modifier.size(24.dp),
            contentDescription = "override enabled check mark"
        )

        // weight(1f) takes all width left after the icon and the switch, which keeps the switch
        // pinned to the end of the row.
        Column(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The name is limited to one line so every row keeps the same height.
            ComposeTextComponent(
                text = item.serializedName,
                style = AppTheme.typography.body1,
                color = AppTheme.colors.text.primary,
                maxLines = 1,
            )

            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                ComposeTextComponent(
                    text = "override ",
                    style = AppTheme.typography.tiny1,
                    color = AppTheme.colors.text.secondary,
                    maxLines = 1,
                )

                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // When isEnabled flips, the old text fades out while sliding up by its own
                    // height and the new text fades in from one height below.
                    AnimatedContent(
                        targetState = item.isEnabled,
                        content = {
                            ComposeTextComponent(
                                text = "$it",
                                style = AppTheme.typography.tiny1,
                                color = AppTheme.colors.text.secondary,
                                maxLines = 1,
                            )
                        },
                        transitionSpec = {
                            ContentTransform(
                                fadeIn() + slideIn(
                                    initialOffset = {
                                        IntOffset(
                                            0,
                                            it.height
                                        )
                                    },
                                ),
                                fadeOut() + slideOut(
                                    targetOffset = {
                                        IntOffset(
                                            0,
                                            -it.height
                                        )
                                    },
                                )
                            )
                        })

                    ComposeTextComponent(
                        text = ", value:",
                        style = AppTheme.typography.tiny1,
                        color = AppTheme.colors.text.secondary,
                        maxLines = 1,
                    )

                    // Shows the value in effect: with isEnabled true and overrideValue false the
                    // text reads false whatever actualValue is; with isEnabled false it shows
                    // actualValue.
                    AnimatedContent(
                        targetState = if (item.isEnabled) item.overrideValue else item.actualValue,
                        content = {
                            ComposeTextComponent(
                                text = "$it",
                                style = AppTheme.typography.tiny1,
                                color = AppTheme.colors.text.secondary,
                                maxLines = 1,
                            )
                        },
                        transitionSpec = {
                            ContentTransform(
                                fadeIn() + slideIn(
                                    initialOffset = { IntOffset(0, it.height) },
                                ),
                                fadeOut() + slideOut(
                                    targetOffset = { IntOffset(0, -it.height) },
                                )
                            )
                        })
                }
            }
        }

        // Checked reflects overrideValue, and the switch only accepts input while isEnabled is
        // true. onCheckedChange drops the new checked value and just calls onToggle, so the switch
        // moves only when an updated item arrives.
        Switch(checked = item.overrideValue, enabled = item.isEnabled, onCheckedChange = { onToggle() })
    }
}
