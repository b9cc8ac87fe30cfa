/*
 * Renders the delivery confirmation screen from a DeliveryConfirmationViewState and turns user
 * actions into DeliveryFlowUiAction events passed to onEvent. DeliveryConfirmationContent wraps
 * everything in an app-bar scaffold. AppBarContent shows the scaffold's full-screen loader while
 * isLoading is set, then draws either the retry dummy or the island list. IslandContent walks
 * viewState.items in order and maps each variant to list entries, then lays the footer pay button
 * over the bottom of the same Box. Small private handler functions build the concrete actions, so
 * the composables only pass plain lambdas down.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.confirmation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp

import com.selmetec.youla.delivery.api.model.DeliveryServiceType
import com.selmetec.youla.delivery.impl.R
import com.selmetec.youla.delivery.impl.internal.domain.flow.DeliveryFlowUiAction
import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.model.DeliveryConfirmationItem
import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.model.DeliveryConfirmationViewState
import com.selmetec.youla.design_compose.component.ComposeDummyComponent
import com.selmetec.youla.design_compose.component.ComposeFooterButtonComponent
import com.selmetec.youla.design_compose.component.ComposeTextComponent
import com.selmetec.youla.design_compose.component.island.ComposeIslandComponent
import com.selmetec.youla.design_compose.component.island.IslandListScope
import com.selmetec.youla.design_compose.component.island.itemsWithSeparator
import com.selmetec.youla.design_compose.component.scaffold.ComposeScaffold
import com.selmetec.youla.design_compose.component.scaffold.ComposeScaffoldState
import com.selmetec.youla.design_compose.theme.AppBar
import com.selmetec.youla.design_compose.theme.AppTheme
import com.selmetec.youla.design_compose.utils.disableBy
import com.selmetec.youla.design_compose.utils.testConfig
import com.selmetec.youla.presentation.events.UIEvent

/**
 * Used as the list's bottom content padding, so the last rows can scroll clear of the 80dp footer
 * button drawn over the list.
 */
val footerButtonHeight = 80.dp

/**
 * With the default onEvent every event is dropped, so the screen draws but none of its clicks or
 * edits reach anything.
 */
@Composable
internal fun DeliveryConfirmationContent(
    viewState: DeliveryConfirmationViewState,
    scaffoldState: ComposeScaffoldState,
    onEvent: (UIEvent) -> Unit = { ignoreUIEvent(it) },
) {
    // The navigation icon sends Click.Back. The content lambda runs in a BoxScope, which is
    // forwarded as `this` to AppBarContent.
    ComposeScaffold.AppBar(
        title = viewState.toolbarTitle,
        state = scaffoldState,
        icon = AppBar.ActionIcon.Back,
        onNavigationClick = { onBackClick(onEvent) },
        showDivider = true,
        dividerColor = AppTheme.colors.ui.divider,
        content = { AppBarContent(viewState, scaffoldState, onEvent, this) }
    )
}

/**
 * Discards the event and returns Unit; it backs the default onEvent.
 */
private fun ignoreUIEvent(event: UIEvent) = Unit

@Composable
private fun AppBarContent(
    viewState: DeliveryConfirmationViewState,
    scaffoldState: ComposeScaffoldState,
    onEvent: (UIEvent) -> Unit,
    scope: BoxScope,
) {
    if (viewState.isLoading) {
        // The effect is keyed on Unit, so it starts once when isLoading becomes true and does not
        // restart while it stays true. When isLoading turns false, this branch leaves the
        // composition, and onDispose hides the loader.
        DisposableEffect(Unit) { showLoadingEffect(scaffoldState) }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.background.page),
        contentAlignment = Alignment.TopStart,
    ) {
        // A non-null dummy takes priority. Neither the list nor the footer button is drawn, and a
        // null button text becomes an empty string. Its button sends RetryConfirmation.
        if (viewState.dummy != null) {
            ComposeDummyComponent(
                imageRes = viewState.dummy.imageRes,
                title = viewState.dummy.title,
                description = viewState.dummy.description,
                buttonText = viewState.dummy.buttonText.orEmpty(),
                onClick = { onRetryClick(onEvent) },
            )
        } else {
            // The Box's own scope is passed on, so the footer button can align to the bottom of
            // this Box.
            IslandContent(
                scope = this,
                viewState = viewState,
                onAddressClick = { onAddressClick(onEvent) },
                onCourierTypeSelected = { onCourierTypeSelected(onEvent, it) },
                onPayClick = { onPayClick(onEvent) },
                onOfferClick = { onOfferClick(onEvent) },
                onEditFieldValueChanged = { key, value -> onEditFieldValueChanged(onEvent, key, value) },
                onEditFieldFocusChanged = { key -> onEditFieldFocusChanged(onEvent, key) },
            )
        }
    }
}

@Composable
private fun IslandContent(
    scope: BoxScope,
    viewState: DeliveryConfirmationViewState,
    onAddressClick: () -> Unit,
    onCourierTypeSelected: (DeliveryServiceType) -> Unit,
    onPayClick: () -> Unit,
    onOfferClick: () -> Unit,
    onEditFieldValueChanged: (String, String) -> Unit,
    onEditFieldFocusChanged: (String) -> Unit
) {
    // The bottom padding is the union of the system-bar and IME insets, which takes the larger
    // bottom value. For example, a 48dp navigation bar and a 300dp keyboard give 300dp, so the
    // list rises above the keyboard.
    ComposeIslandComponent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = WindowInsets.systemBars.union(WindowInsets.ime).asPaddingValues().calculateBottomPadding()),
        values = PaddingValues(top = 16.dp, bottom = footerButtonHeight),
        style = AppTheme.island.islandStyle(
            backgroundColor = AppTheme.colors.background.solid,
            separatorPadding = PaddingValues(start = 16.dp),
            separatorColor = AppTheme.colors.ui.divider
        ),
        itemModifier = Modifier.padding(horizontal = 12.dp)
    ) {
        // The order of viewState.items is the on-screen order. Each variant adds one list item,
        // except Island, which expands into several separated rows. Offer ignores its item data
        // and builds its text from string resources.
        viewState.items.forEach { item ->
            when (item) {
                is DeliveryConfirmationItem.Title ->
                    item { TitleItem(item, this) }
                is DeliveryConfirmationItem.Island ->
                    IslandItem(this, item, onAddressClick, onEditFieldValueChanged, onEditFieldFocusChanged)
                is DeliveryConfirmationItem.Product ->
                    item { ProductItem(item, this) }
                is DeliveryConfirmationItem.FooterText ->
                    item { FooterTextItem(item, this) }
                is DeliveryConfirmationItem.CourierServices ->
                    item { CourierServicesItem(item, onCourierTypeSelected, this) }
                is DeliveryConfirmationItem.Padding ->
                    item { PaddingItem(item, this) }
                is DeliveryConfirmationItem.Price ->
                    item { PriceItem(item, this) }
                is DeliveryConfirmationItem.Offer ->
                    item { OfferItem(onOfferClick, this) }
            }
        }
    }
    // A null button means no footer is drawn. Because the button is placed after the list in the
    // same Box, it draws on top of the list, and the list's bottom padding keeps the last rows
    // reachable. button.enabled controls whether Pay can be pressed.
    viewState.button?.let { button ->
        ComposeFooterButtonComponent(
            text = button.title,
            onClick = { onFooterButtonClick(onPayClick) },
            modifier = with(scope) {
                Modifier.testConfig("delivery_confirmation_pay_button").align(Alignment.BottomCenter)
            },
            style = AppTheme.button.style.buy,
            size = AppTheme.button.size.large,
            enabled = button.enabled,
            background = AppTheme.button.footer.background.page,
        )
    }
}

/**
 * Not a composable. It runs inside the island list builder and only registers rows, bracketing
 * them between startIsland and endIsland so they form one island. Each row is keyed by its own
 * key.
 */
private fun IslandItem(
    scope: IslandListScope,
    item: DeliveryConfirmationItem.Island,
    onAddressClick: () -> Unit,
    onEditFieldValueChanged: (String, String) -> Unit,
    onEditFieldFocusChanged: (String) -> Unit
) {
    scope.startIsland()
    scope.itemsWithSeparator(item.items, key = { it.key }) { subItem ->
        when (subItem) {
            is DeliveryConfirmationItem.IslandItem.ReceivingAddress ->
                DeliveryConfirmationAddress(subItem, onAddressClick)
            is DeliveryConfirmationItem.IslandItem.TextEditRow ->
                DeliveryConfirmationEditRow(
                    item = subItem,
                    onEditTextChange = onEditFieldValueChanged,
                    onEditFieldFocusChange = onEditFieldFocusChanged,
                    modifier = Modifier.testConfig("delivery_confirmation_edit_${subItem.key}")
                )
            // Value rows belong to the address screen; the confirmation list shows none.
            is DeliveryConfirmationItem.IslandItem.TextValueRow -> Unit
        }
    }
    scope.endIsland()
}

/**
 * These item functions take the base type and cast it. Each one is called only from its matching
 * branch in IslandContent, and a call with another variant would throw ClassCastException.
 */
@Composable
private fun TitleItem(item: DeliveryConfirmationItem, scope: LazyItemScope) = with(scope) {
    ComposeTextComponent(
        text = (item as DeliveryConfirmationItem.Title).value,
        style = AppTheme.typography.header1,
        color = AppTheme.colors.text.primary,
        modifier = Modifier.testConfig("delivery_confirmation_title").padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 12.dp),
    )
}

@Composable
private fun ProductItem(item: DeliveryConfirmationItem, scope: LazyItemScope) = with(scope) {
    DeliveryConfirmationProduct(
        item = (item as DeliveryConfirmationItem.Product),
        modifier = Modifier.padding(horizontal = 12.dp)
    )
}

@Composable
private fun FooterTextItem(item: DeliveryConfirmationItem, scope: LazyItemScope) = with(scope) {
    ComposeTextComponent(
        text = (item as DeliveryConfirmationItem.FooterText).value,
        style = AppTheme.typography.caption1,
        color = AppTheme.colors.text.secondary,
        modifier = Modifier.testConfig("delivery_confirmation_footer").padding(start = 20.dp, top = 12.dp, end = 20.dp),
    )
}

@Composable
private fun CourierServicesItem(item: DeliveryConfirmationItem, onCourierTypeSelected: (DeliveryServiceType) -> Unit, scope: LazyItemScope) = with(scope) {
    DeliveryConfirmationCourierServices(
        item = (item as DeliveryConfirmationItem.CourierServices),
        onSelect = onCourierTypeSelected
    )
}

/**
 * Converts the raw value to dp, so a value of 24 gives a full-width 24dp gap.
 */
@Composable
private fun PaddingItem(item: DeliveryConfirmationItem, scope: LazyItemScope) = with(scope) {
    Spacer(
        Modifier
            .fillMaxWidth()
            .height((item as DeliveryConfirmationItem.Padding).value.dp)
    )
}

@Composable
private fun PriceItem(item: DeliveryConfirmationItem, scope: LazyItemScope) = with(scope) {
    DeliveryConfirmationPriceTable(
        item = (item as DeliveryConfirmationItem.Price),
        modifier = Modifier.padding(horizontal = 12.dp)
    )
}

/**
 * Builds a single annotated string from the offer sentence and then the link text plus a trailing
 * period. The link and the period together form one clickable span.
 */
@Composable
private fun OfferItem(onOfferClick: () -> Unit, scope: LazyItemScope) = with(scope) {
    val offer = buildAnnotatedString {
        // stringResource can be called here because the buildAnnotatedString builder lambda is
        // inline and runs within this composable.
        append(stringResource(id = R.string.delivery_confirmation_offer))
        val linkStyles = TextLinkStyles(
            style = SpanStyle(
                color = AppTheme.colors.text.link.disableBy(true, disableAlpha = 0.4f)
            )
        )
        // The tag is a fixed string. A click ignores which annotation fired and just calls
        // onOfferClick, which sends Click.Offer.
        val link = LinkAnnotation.Clickable("TAG", linkStyles) { onOfferLinkClicked(onOfferClick, it) }
        withLink(link) {
            append(stringResource(id = R.string.delivery_confirmation_offer_link))
            append(".")
        }
    }
    ComposeTextComponent(
        text = offer,
        style = AppTheme.typography.caption1,
        color = AppTheme.colors.text.secondary.disableBy(true, disableAlpha = 0.4f),
        modifier = Modifier.testConfig("delivery_confirmation_offer").padding(horizontal = 12.dp)
    )
}

/**
 * The annotation is dropped, because only one link exists in the offer text.
 */
private fun onOfferLinkClicked(onOfferClick: () -> Unit, @Suppress("UNUSED_PARAMETER") annotation: LinkAnnotation) = onOfferClick()

/**
 * Passes the footer click straight to the onPayClick lambda, which AppBarContent wires to
 * Click.Pay.
 */
private fun onFooterButtonClick(onPayClick: () -> Unit) = onPayClick()

/**
 * Each handler builds a new action instance on every call and hands it to onEvent. No handler
 * keeps any state between calls.
 */
private fun onBackClick(onEvent: (UIEvent) -> Unit) = onEvent(DeliveryFlowUiAction.Click.Back())

private fun onAddressClick(onEvent: (UIEvent) -> Unit) = onEvent(DeliveryFlowUiAction.Click.Address())

private fun onCourierTypeSelected(onEvent: (UIEvent) -> Unit, type: DeliveryServiceType) = onEvent(DeliveryFlowUiAction.Click.SelectCourierType(type))

private fun onPayClick(onEvent: (UIEvent) -> Unit) = onEvent(DeliveryFlowUiAction.Click.Pay())

private fun onOfferClick(onEvent: (UIEvent) -> Unit) = onEvent(DeliveryFlowUiAction.Click.Offer())

/**
 * Sends the row key with the new text, so the receiver can tell which edit row changed.
 */
private fun onEditFieldValueChanged(onEvent: (UIEvent) -> Unit, key: String, value: String) = onEvent(DeliveryFlowUiAction.EditFieldValueChanged(key, value))

/**
 * Only the key is sent. The event says that this row's focus changed, but it does not carry a
 * gained or lost flag.
 */
private fun onEditFieldFocusChanged(onEvent: (UIEvent) -> Unit, key: String) = onEvent(DeliveryFlowUiAction.EditFieldFocusChanged(key))

private fun onRetryClick(onEvent: (UIEvent) -> Unit) = onEvent(DeliveryFlowUiAction.Click.RetryConfirmation())

// Shows the full-screen loader and hides it again when the effect leaves the composition.
private fun DisposableEffectScope.showLoadingEffect(state: ComposeScaffoldState): DisposableEffectResult {
    state.showFullScreenLoading()
    // Hiding is placed in onDispose, so the loader clears both when isLoading turns false and when
    // the whole screen leaves the composition.
    return onDispose { state.hideFullScreenLoading() }
}
