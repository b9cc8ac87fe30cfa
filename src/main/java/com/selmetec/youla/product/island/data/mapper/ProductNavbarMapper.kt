/*
 * Converts a ProductNavbar fragment into the domain navbar widget. Menu items are mapped one by
 * one, and any item whose action cannot be resolved is dropped; the items that remain decide which
 * toolbar controls are shown. The price is converted once and used twice: as the raw price, and
 * through the injected price mapper as the subtitle text.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductNavbar
import com.selmetec.youla.product.island.domain.model.ProductActionButton
import com.selmetec.youla.product.island.domain.model.ProductWidget
import com.selmetec.youla.product.island.presentation.mapper.ProductPriceMapper

private fun ProductNavbar.Item.toMenuItem(): ProductWidget.Navbar.Menu.Item? {
    // Yields null when the block action maps to no known action, so the mapNotNull in toMenu drops
    // that item instead of showing an entry that does nothing.
    return this.action.productBlockAction.toAction()?.let { action ->
        ProductWidget.Navbar.Menu.Item(
            title = title,
            action = action
        )
    }
}

private fun ProductNavbar.Menu.toMenu() = ProductWidget.Navbar.Menu(items = items.mapNotNull { it.toMenuItem() })

/**
 * A null flag means favouriting is unavailable, so it maps to Disabled rather than False.
 */
fun Boolean?.toFavoriteState(): ProductWidget.Navbar.FavoriteState {
    return when (this) {
        null -> ProductWidget.Navbar.FavoriteState.Disabled
        true -> ProductWidget.Navbar.FavoriteState.True
        false -> ProductWidget.Navbar.FavoriteState.False
    }
}

fun ProductNavbar.toNavbar(priceMapper: ProductPriceMapper): ProductWidget.Navbar {
    val productPrice = cardPrice.cardPrice.toProductPrice()

    val menu = menu?.toMenu()
    val items = menu?.items
    val isOnlyDeleteItem: Boolean
    val isMenu: Boolean
    // A menu holding only a delete action becomes a standalone delete button instead of an
    // overflow menu. For example, [DeleteProduct] shows delete and hides the menu, while
    // [DeleteProduct, Share] shows the menu.
    if (items != null && items.size == 1 && items.first().action is ProductActionButton.Action.DeleteProduct) {
        isOnlyDeleteItem = true
        isMenu = false
    } else {
        isOnlyDeleteItem = false
        // A missing menu, or one left empty after filtering, hides the menu action.
        isMenu = items?.isNotEmpty() ?: false
    }

    return ProductWidget.Navbar(
        title = title,
        subTitle = priceMapper.priceToString(productPrice),
        price = productPrice,
        menu = menu,
        isFavorite = isFavorite.toFavoriteState(),
        shareUrl = shareUrl.orEmpty(),
        shareText = shareText.orEmpty(),
        toolbarShareVisible = shareUrl?.isNotBlank() ?: false,
        toolbarDeleteVisible = isOnlyDeleteItem,
        toolbarActionVisible = isMenu
    )
}
