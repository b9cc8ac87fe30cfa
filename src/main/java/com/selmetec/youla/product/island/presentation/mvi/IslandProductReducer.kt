/*
 * Computes the next product-screen state for each action as a pure function: invoke matches the
 * action type and passes it to one private extension on IslandProductState, which returns a
 * modified copy or the same instance. Page content lives in sections (each a list of blocks) and
 * in widgets. Most handlers find one block by type, then replace or remove it in a copied list, so
 * an earlier state is never mutated. A data load fills the state and caches shortcut fields such
 * as gallery, autoBoost and navbar, which later handlers update alongside the block. Only
 * Data.Loaded can set needScrollToTop from its action; the other handlers clear it or leave it
 * alone.
 */
package com.selmetec.youla.product.island.presentation.mvi

import com.selmetec.youla.adverts.api.domain.MtMediationNativeAd
import com.selmetec.youla.adverts.api.domain.MtNativeBannerAd
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.domain.model.ProductSection
import com.selmetec.youla.product.island.domain.model.ProductWidget
import com.selmetec.youla.util.deleteBlock
import com.selmetec.youla.utils.ktx.mutableListWithCapacity

import selletor.reduktor.core.Reducer

import javax.inject.Inject

/**
 * Has no dependencies, so the instance only carries the dispatch in invoke and the handlers below.
 * Every handler is an extension on the current state and returns a state value.
 */
class IslandProductReducer @Inject constructor() : Reducer<IslandProductAction, IslandProductState> {
	/**
	 * Records the gallery page the user snapped to and clears any pending scroll-to-top request.
	 */
	private fun IslandProductState.reduceSnapPhoto(action: IslandProductUiAction.Gallery.SnapPhoto): IslandProductState {
		return copy(
			selectedGalleryPosition = action.position,
			needScrollToTop = false,
		)
	}

	private fun IslandProductState.reduceTempPhone(action: IslandProductInternalAction.UpdateTempPhone): IslandProductState {
		return copy(tempPhone = action.phone)
	}

	/**
	 * Sets the delivery-settings block to ENABLED or DISABLED from the checkbox. The new block is
	 * copied from the cached deliverySettings field, not from the block found in sections, and
	 * only sections are replaced, so the cached field keeps its old status.
	 */
	private fun IslandProductState.updateDelivery(action: IslandProductInternalAction.UpdateDelivery): IslandProductState {
		val newSections = sections.toMutableList()
		// Without a cached block there is nothing to copy from, so the state is returned as is and
		// needScrollToTop keeps its value.
		val deliverySettings = deliverySettings ?: return this

		val newState = if (action.isChecked) {
			ProductBlock.DeliverySettings.Status.ENABLED
		} else {
			ProductBlock.DeliverySettings.Status.DISABLED
		}
		val deliverySettingsBlock = deliverySettings
			.copy(status = newState)

		// Only the last section holding the block is changed
		var sectionIndex = -1
		var deliveryBlockIndex = -1
		// Every section is scanned, so a later section holding the block overwrites an earlier
		// match; within one section only the first DeliverySettings block counts. Example: matches
		// in sections 0 and 2 leave sectionIndex at 2.
		sections.forEachIndexed { index, section ->
			val blockIndex = section.blocks.indexOfFirst {
				it is ProductBlock.DeliverySettings
			}.takeIf { it != -1 } ?: return@forEachIndexed

			sectionIndex = index
			deliveryBlockIndex = blockIndex
		}

		// When no section contains the block, the sections are copied unchanged but
		// needScrollToTop is still cleared below.
		if (sectionIndex != -1) {
			val section = newSections[sectionIndex]
			val list = section.blocks.toMutableList()

			list[deliveryBlockIndex] = deliverySettingsBlock

			newSections[sectionIndex] = section.copy(blocks = list)
		}

		return copy(sections = newSections, needScrollToTop = false)
	}

	/**
	 * Merges refreshed products into the product list block whose id equals the action id. Only
	 * keys already in the block's map are replaced, and incoming items with new ids are dropped.
	 * Example: products {A, B} and incoming [B', C] give {A, B'}.
	 */
	private fun IslandProductState.updateProductBlock(action: IslandProductInternalAction.UpdateProductBlock): IslandProductState {
		val id = action.id

		// The lookup runs over the blocks of all sections and the first match wins. With a null
		// action id it matches only a block whose id is null.
		val block = sections
			.flatMap { it.blocks }
			.filterIsInstance<ProductBlock.ProductList>()
			.firstOrNull {
				it.id == id
			} ?: return this

		// Working on a copy of the map leaves the block in the current state untouched.
		val newProduct = block.products.toMutableMap()

		action.productBlock.forEach { item ->
			if (newProduct.containsKey(item.id)) {
				newProduct[item.id] = item
			}
		}

		val newSections = sections.toMutableList()
		val newBlock = block.copy(products = newProduct)

		// Only the last section holding the block is changed
		var sectionIndex = -1
		var productListBlockIndex = -1
		// This position search differs from the lookup above. With a null id, any ProductList
		// matches, so the merged block replaces the first ProductList of the last section that has
		// one.
		sections.forEachIndexed { index, section ->
			val blockIndex = section.blocks.indexOfFirst {
				it is ProductBlock.ProductList &&
					if (id != null) id == it.id else true
			}.takeIf { it != -1 } ?: return@forEachIndexed

			sectionIndex = index
			productListBlockIndex = blockIndex
		}

		if (sectionIndex != -1) {
			val section = newSections[sectionIndex]
			val list = section.blocks.toMutableList()

			newSections[sectionIndex] = section.copy(blocks = list.apply {
				this[productListBlockIndex] = newBlock
			})
		}

		return copy(sections = newSections, needScrollToTop = false)
	}

	/**
	 * Refreshes content and commerce fields from an update. Loading flags, cached blocks such as
	 * gallery or autoBoost, navbar, the post action and needScrollToTop keep their current values.
	 */
	private fun IslandProductState.onDataUpdated(action: IslandProductInternalAction.Data.Updated): IslandProductState {
		return copy(
			screenId = action.screenId,
			version = action.version,
			isSubscribed = action.isSubscribed,
			sections = action.sections,
			widgets = action.widgets,
			nextCursor = action.nextCursor,
			isOwner = action.isOwner,
			isFreeDeliveryAvailable = action.isFreeDeliveryAvailable,
			price = action.price,
			canBuy = action.canBuy,
		)
	}

	private fun IslandProductState.onViewedAnalyticsSent(): IslandProductState {
		return copy(needSendViews = false)
	}

	/**
	 * Applies a full load result. Every action field is copied. Shortcut fields come from the
	 * first instance of each type in the widgets or in the flattened blocks of all sections, so a
	 * later duplicate is ignored and a missing one sets its field to null.
	 */
	private fun IslandProductState.onDataLoaded(action: IslandProductInternalAction.Data.Loaded): IslandProductState {
		val screenId = action.screenId
		val version = action.version
		val productId = action.productId
		val categoryId = action.categoryId
		val subcategoryId = action.subcategoryId
		val isSubscribed = action.isSubscribed
		val isPromoted = action.isPromoted
		val ownerId = action.ownerId
		// A missing source falls back to the default screen, so this handler always stores a
		// non-null source.
		val prevSource = action.prevSource.withDefaultSource()
		val analyticsIdsBox = action.analyticsIdsBox
		val sections = action.sections
		val widgets = action.widgets
		val nextCursor = action.nextCursor
		val isOwner = action.isOwner
		val postAction = action.action
		val isFreeDeliveryAvailable = action.isFreeDeliveryAvailable
		val price = action.price
		val canBuy = action.canBuy
		val needScrollToTop = action.needScrollToTop

		val navbar = action.widgets
			.filterIsInstance<ProductWidget.Navbar>()
			.firstOrNull()

		val footerPrice = action.widgets
			.filterIsInstance<ProductWidget.FooterPrice>()
			.firstOrNull()

		val gallery = action.sections
			.flatMap { it.blocks }
			.filterIsInstance<ProductBlock.Gallery>()
			.firstOrNull()

		val autoBoost = action.sections
			.flatMap { it.blocks }
			.filterIsInstance<ProductBlock.AutoBoost>()
			.firstOrNull()

		val promotions = action.sections
			.flatMap { it.blocks }
			.filterIsInstance<ProductBlock.PromotionsItem>()
			.firstOrNull()

		val autoRenewal = action.sections
			.flatMap { it.blocks }
			.filterIsInstance<ProductBlock.AutoRenewal>()
			.firstOrNull()

		val deliverySettings = action.sections
			.flatMap { it.blocks }
			.filterIsInstance<ProductBlock.DeliverySettings>()
			.firstOrNull()


		// The attributes block is wrapped again and keeps the previous expanded flag; with no
		// earlier wrapper, orFalse makes it start collapsed. Example: expanded true before a
		// reload stays true after it.
		val productAttributesBlockState = action.sections
			.flatMap { section -> section.blocks }
			.filterIsInstance<ProductBlock.ProductAttributesBlock>()
			.firstOrNull()
			?.let { block ->
				ProductAttributesBlockState(
					attributesBlock = block,
					attributesIsExpanded = productAttributesBlockState?.attributesIsExpanded.orFalse()
				)
			}

		// isLoading and loadingError are reset. analyticsIdsString is read from the receiver, so
		// it keeps its current value. isShowShimmer is not touched here; it changes only through
		// ShimmerLoading, FullScreenLoading and Data.Error.
		return copy(
			screenId = screenId,
			version = version,
			productId = productId,
			categoryId = categoryId,
			subcategoryId = subcategoryId,
			ownerId = ownerId,
			isSubscribed = isSubscribed,
			isPromoted = isPromoted,
			prevSource = prevSource,
			sections = sections,
			widgets = widgets,
			navbar = navbar,
			footerPrice = footerPrice,
			nextCursor = nextCursor,
			isLoading = false,
			gallery = gallery,
			productAttributesBlockState = productAttributesBlockState,
			autoBoost = autoBoost,
			promotions = promotions,
			isOwner = isOwner,
			analyticsIdsBox = analyticsIdsBox,
			loadingError = null,
			autoRenewal = autoRenewal,
			deliverySettings = deliverySettings,
			action = postAction,
			analyticsIdsString = analyticsIdsString,
			isFreeDeliveryAvailable = isFreeDeliveryAvailable,
			price = price,
			canBuy = canBuy,
			needScrollToTop = needScrollToTop,
		)
	}

	/**
	 * Replaces a null source with one for Source.Screen.DEFAULT and passes a non-null source
	 * through as is.
	 */
	private fun Source?.withDefaultSource(): Source {
		return if (this == null) {
			Source(Source.Screen.DEFAULT)
		} else {
			this
		}
	}

	/**
	 * Removes the auto-boost block from the last section that has one and drops the cached
	 * autoBoost. That section stays in the list even if it is left with no blocks, unlike in
	 * hideDeferredBlocks.
	 */
	private fun IslandProductState.clearAutoBoost(): IslandProductState {
		val newSections = sections.toMutableList()

		// Only the last section holding the block is changed
		var sectionIndex = -1
		var autoBoostIndex = -1
		sections.forEachIndexed { index, section ->
			val blockIndex = section.blocks.indexOfFirst {
				it is ProductBlock.AutoBoost
			}.takeIf { it != -1 } ?: return@forEachIndexed

			sectionIndex = index
			autoBoostIndex = blockIndex
		}

		if (sectionIndex != -1) {
			val section = newSections[sectionIndex]
			val list = section.blocks.toMutableList()

			newSections[sectionIndex] = section.copy(blocks = list.apply {
				removeAt(autoBoostIndex)
			})
		}

		return copy(
			sections = newSections,
			isLoading = false,
			autoBoost = null,
			needScrollToTop = false,
		)
	}

	/**
	 * Puts the given block in place of the existing auto-boost block. If no section holds one,
	 * sections stay the same but the cached autoBoost is still set, so the two can differ.
	 */
	private fun IslandProductState.updateAutoBoost(autoBoost: ProductBlock.AutoBoost): IslandProductState {
		val newSections = sections.toMutableList()

		// Only the last section holding the block is changed
		var sectionIndex = -1
		var autoBoostIndex = -1
		sections.forEachIndexed { index, section ->
			val blockIndex = section.blocks.indexOfFirst {
				it is ProductBlock.AutoBoost
			}.takeIf { it != -1 } ?: return@forEachIndexed

			sectionIndex = index
			autoBoostIndex = blockIndex
		}

		if (sectionIndex != -1) {
			val section = newSections[sectionIndex]
			val list = section.blocks.toMutableList()

			newSections[sectionIndex] = section.copy(blocks = list.apply {
				this[autoBoostIndex] = autoBoost
			})
		}

		return copy(
			sections = newSections,
			isLoading = false,
			autoBoost = autoBoost,
			needScrollToTop = false,
		)
	}

	/**
	 * Writes a disabled copy of the cached auto-renewal into the last section holding an
	 * AutoRenewal block. Only sections change; the cached autoRenewal field keeps its isEnabled
	 * value. A null cache returns the state untouched.
	 */
	private fun IslandProductState.disableAutoRenewal(): IslandProductState {
		val autoRenewal = autoRenewal?.copy(isEnabled = false) ?: return this

		val newSections = sections.toMutableList()

		// Only the last section holding the block is changed
		var sectionIndex = -1
		var autoRenewalIndex = -1
		sections.forEachIndexed { index, section ->
			val blockIndex = section.blocks.indexOfFirst {
				it is ProductBlock.AutoRenewal
			}.takeIf { it != -1 } ?: return@forEachIndexed

			sectionIndex = index
			autoRenewalIndex = blockIndex
		}

		if (sectionIndex != -1) {
			val section = newSections[sectionIndex]
			val list = section.blocks.toMutableList()

			newSections[sectionIndex] = section.copy(blocks = list.apply {
				this[autoRenewalIndex] = autoRenewal
			})
		}

		return copy(sections = newSections, needScrollToTop = false)
	}

	private fun IslandProductState.onCallStarted(): IslandProductState {
		return copy(isCallStarted = true)
	}

	/**
	 * Writes the action's prevAutoRenewal into the auto-renewal position, so a block changed by
	 * disableAutoRenewal gets the earlier value back. It also clears isLoading.
	 */
	private fun IslandProductState.onAutoRenewalChangeError(action: IslandProductInternalAction.AutoRenewal.ChangeError): IslandProductState {
		val prevAutoRenewal = action.prevAutoRenewal

		val newSections = sections.toMutableList()

		// Only the last section holding the block is changed
		var sectionIndex = -1
		var autoRenewalIndex = -1
		sections.forEachIndexed { index, section ->
			val blockIndex = section.blocks.indexOfFirst {
				it is ProductBlock.AutoRenewal
			}.takeIf { it != -1 } ?: return@forEachIndexed

			sectionIndex = index
			autoRenewalIndex = blockIndex
		}

		if (sectionIndex != -1) {
			val section = newSections[sectionIndex]
			val list = section.blocks.toMutableList()

			newSections[sectionIndex] = section.copy(blocks = list.apply {
				this[autoRenewalIndex] = prevAutoRenewal
			})
		}

		return copy(
			sections = newSections,
			isLoading = false,
			needScrollToTop = false,
		)
	}

	/**
	 * Removes the credit button block, whichever variant it is, and leaves needScrollToTop as it
	 * was.
	 */
	private fun IslandProductState.removeCreditButton(): IslandProductState {
		val newSections = sections.toMutableList()

		// Only the last section holding the block is changed
		var sectionIndex = -1
		var creditButtonIndex = -1
		sections.forEachIndexed { index, section ->
			val blockIndex = section.blocks.indexOfFirst {
				it is ProductBlock.CreditButton
			}.takeIf { it != -1 } ?: return@forEachIndexed

			sectionIndex = index
			creditButtonIndex = blockIndex
		}

		if (sectionIndex != -1) {
			val section = newSections[sectionIndex]
			val list = section.blocks.toMutableList()

			newSections[sectionIndex] = section.copy(
				blocks = list.apply {
					removeAt(creditButtonIndex)
				}
			)
		}

		return copy(sections = newSections)
	}

	/**
	 * Builds a Loaded credit button with wasShow false and puts it where any CreditButton variant
	 * stood; only markCreditButtonShown later sets the flag. With no credit button in sections,
	 * the built block is discarded.
	 */
	private fun IslandProductState.updateCreditButton(action: IslandProductInternalAction.CreditButton.Loaded): IslandProductState {
		val creditButton = ProductBlock.CreditButton.Loaded(
			id = action.blockId,
			ad = action.rbAdvertisement,
			slotId = action.slotId,
			wasShow = false,
		)

		val newSections = sections.toMutableList()

		// Only the last section holding the block is changed
		var sectionIndex = -1
		var creditButtonIndex = -1
		sections.forEachIndexed { index, section ->
			val blockIndex = section.blocks.indexOfFirst {
				it is ProductBlock.CreditButton
			}.takeIf { it != -1 } ?: return@forEachIndexed

			sectionIndex = index
			creditButtonIndex = blockIndex
		}

		if (sectionIndex != -1) {
			val section = newSections[sectionIndex]
			val list = section.blocks.toMutableList()

			newSections[sectionIndex] = section.copy(
				blocks = list.apply {
					this[creditButtonIndex] = creditButton
				}
			)
		}

		return copy(sections = newSections)
	}

	/**
	 * Only options flagged shouldCloseAd remove the credit button; any other option returns the
	 * same state.
	 */
	private fun IslandProductState.onAdvertCreditButtonOption(action: IslandProductUiAction.Click.AdvertCreditButton.Option): IslandProductState {
		if (!action.option.shouldCloseAd) return this

		val newSections = sections.toMutableList()

		// Only the last section holding the block is changed
		var sectionIndex = -1
		var creditButtonIndex = -1
		sections.forEachIndexed { index, section ->
			val blockIndex = section.blocks.indexOfFirst {
				it is ProductBlock.CreditButton
			}.takeIf { it != -1 } ?: return@forEachIndexed

			sectionIndex = index
			creditButtonIndex = blockIndex
		}

		if (sectionIndex != -1) {
			val section = newSections[sectionIndex]
			val list = section.blocks.toMutableList()

			newSections[sectionIndex] = section.copy(
				blocks = list.apply {
					removeAt(creditButtonIndex)
				}
			)
		}

		return copy(
			sections = newSections,
			needScrollToTop = false,
		)
	}

	/**
	 * Sets wasShow on the loaded credit button. The copy comes from the first Loaded block across
	 * all sections, while the target slot is the first Loaded block of the last section that holds
	 * one. With a single loaded button both are the same block.
	 */
	private fun IslandProductState.markCreditButtonShown(): IslandProductState {
		val creditButton = sections
			.flatMap { section -> section.blocks }
			.filterIsInstance<ProductBlock.CreditButton.Loaded>()
			.firstOrNull()
			?.copy(wasShow = true)
			?: return this

		val newSections = sections.toMutableList()

		// Only the last section holding the block is changed
		var sectionIndex = -1
		var creditButtonIndex = -1
		sections.forEachIndexed { index, section ->
			val blockIndex = section.blocks.indexOfFirst {
				it is ProductBlock.CreditButton.Loaded
			}.takeIf { it != -1 } ?: return@forEachIndexed

			sectionIndex = index
			creditButtonIndex = blockIndex
		}

		if (sectionIndex != -1) {
			val section = newSections[sectionIndex]
			val list = section.blocks.toMutableList()

			newSections[sectionIndex] = section.copy(
				blocks = list.apply {
					this[creditButtonIndex] = creditButton
				}
			)
		}

		return copy(sections = newSections)
	}

	/**
	 * Records a failed load. It keeps the existing sections and widgets, stores the throwable as
	 * loadingError and turns off both the full-screen loader and the shimmer. analyticsIdsString
	 * is read from the receiver, so it keeps its value.
	 */
	private fun IslandProductState.onDataError(action: IslandProductInternalAction.Data.Error): IslandProductState {
		val productId = action.productId
		val prevSource = action.prevSource.withDefaultSource()
		val analyticsIdsBox = action.analyticsIdsBox
		val loadingError = action.throwable
		val postAction = action.action

		return copy(
			productId = productId,
			prevSource = prevSource,
			isLoading = false,
			analyticsIdsBox = analyticsIdsBox,
			isShowShimmer = false,
			loadingError = loadingError,
			action = postAction,
			analyticsIdsString = analyticsIdsString,
			needScrollToTop = false,
		)
	}

	private fun IslandProductState.onGalleryResultWatch(action: IslandProductUiAction.Gallery.ResultWatch): IslandProductState {
		return copy(selectedGalleryPosition = action.position)
	}

	/**
	 * Once cleared, the action stays null until the next Data.Loaded or Data.Error sets it.
	 */
	private fun IslandProductState.clearPostAction(): IslandProductState {
		return copy(
			action = null,
			needScrollToTop = false,
		)
	}

	/**
	 * Removes every Deferred block from every section and drops each section left with no blocks,
	 * including sections that were already empty. Example: a section [Deferred, Deferred]
	 * disappears, while [X, Deferred] keeps only X.
	 */
	private fun IslandProductState.hideDeferredBlocks(): IslandProductState {
		val newSections = sections.mapNotNull { section ->
			val newBlocks = section.blocks.mapNotNull { block ->
				if (block is ProductBlock.Deferred) null else block
			}

			if (newBlocks.isEmpty()) return@mapNotNull null

			section.copy(blocks = newBlocks)
		}

		return copy(sections = newSections)
	}

	/**
	 * Shows or hides the full-screen loader and always hides the shimmer, so this action never
	 * leaves both visible.
	 */
	private fun IslandProductState.updateFullScreenLoading(action: IslandProductInternalAction.FullScreenLoading): IslandProductState {
		return copy(
			isLoading = action.isShow,
			isShowShimmer = false,
			needScrollToTop = false,
		)
	}

	/**
	 * Removes the native advert block when no ad came back. Unlike hideNativeAdvert, it also
	 * clears needScrollToTop.
	 */
	private fun IslandProductState.removeNativeAdvert(): IslandProductState {
		val newSections = sections.toMutableList()

		// Only the last section holding the block is changed
		var sectionIndex = -1
		var nativeAdvertBlockIndex = -1
		sections.forEachIndexed { index, section ->
			val blockIndex = section.blocks
				.indexOfFirst { it is ProductBlock.NativeAdvert }
				.takeIf { it != -1 } ?: return@forEachIndexed

			sectionIndex = index
			nativeAdvertBlockIndex = blockIndex
		}

		if (sectionIndex != -1) {
			val section = newSections[sectionIndex]
			val list = section.blocks.toMutableList()

			newSections[sectionIndex] = section.copy(
				blocks = list.apply {
					removeAt(nativeAdvertBlockIndex)
				}
			)
		}

		return copy(
			sections = newSections,
			needScrollToTop = false,
		)
	}

	/**
	 * Only an MtNativeBannerAd is shown here. Any other ad type is handled like an empty result:
	 * the block is removed and needScrollToTop is left as is.
	 */
	private fun IslandProductState.updateNativeAdvert(action: IslandProductInternalAction.NativeAdvert.Loaded): IslandProductState {
		val ad = action.ad as? MtNativeBannerAd

		if (ad == null) {
			val newSections = sections.toMutableList()

			// Only the last section holding the block is changed
			var sectionIndex = -1
			var nativeAdvertBlockIndex = -1
			sections.forEachIndexed { index, section ->
				val blockIndex = section.blocks
					.indexOfFirst { it is ProductBlock.NativeAdvert }
					.takeIf { it != -1 } ?: return@forEachIndexed

				sectionIndex = index
				nativeAdvertBlockIndex = blockIndex
			}

			if (sectionIndex != -1) {
				val section = newSections[sectionIndex]
				val list = section.blocks.toMutableList()

				newSections[sectionIndex] = section.copy(
					blocks = list.apply {
						removeAt(nativeAdvertBlockIndex)
					}
				)
			}

			return copy(sections = newSections)
		} else {
			// The Loaded block takes its id from the action, not from the block it replaces.
			val nativeAdvert = ProductBlock.NativeAdvert.Loaded(
				id = action.blockId,
				advert = ad,
			)

			val newSections = sections.toMutableList()

			// Only the last section holding the block is changed
			var sectionIndex = -1
			var nativeAdvertBlockIndex = -1
			sections.forEachIndexed { index, section ->
				val blockIndex = section.blocks
					.indexOfFirst { it is ProductBlock.NativeAdvert }
					.takeIf { it != -1 } ?: return@forEachIndexed

				sectionIndex = index
				nativeAdvertBlockIndex = blockIndex
			}

			if (sectionIndex != -1) {
				val section = newSections[sectionIndex]
				val list = section.blocks.toMutableList()

				newSections[sectionIndex] = section.copy(
					blocks = list.apply {
						this[nativeAdvertBlockIndex] = nativeAdvert
					}
				)
			}

			return copy(
				sections = newSections,
				needScrollToTop = false,
			)
		}
	}

	/**
	 * Removes the native advert when the user picks the hide option. It uses the same search as
	 * removeNativeAdvert but keeps needScrollToTop.
	 */
	private fun IslandProductState.hideNativeAdvert(): IslandProductState {
		val newSections = sections.toMutableList()

		// Only the last section holding the block is changed
		var sectionIndex = -1
		var nativeAdvertBlockIndex = -1
		sections.forEachIndexed { index, section ->
			val blockIndex = section.blocks
				.indexOfFirst { it is ProductBlock.NativeAdvert }
				.takeIf { it != -1 } ?: return@forEachIndexed

			sectionIndex = index
			nativeAdvertBlockIndex = blockIndex
		}

		if (sectionIndex != -1) {
			val section = newSections[sectionIndex]
			val list = section.blocks.toMutableList()

			newSections[sectionIndex] = section.copy(
				blocks = list.apply {
					removeAt(nativeAdvertBlockIndex)
				}
			)
		}

		return copy(sections = newSections)
	}

	/**
	 * Sets the favourite flag in two places: on the Navbar inside widgets and on the cached
	 * navbar. If widgets hold no Navbar, the whole state is returned unchanged, even when the
	 * cached navbar is set.
	 */
	private fun IslandProductState.updateFavoriteState(action: IslandProductInternalAction.UpdateFavoriteState): IslandProductState {
		val navbarIndex = widgets
			.indexOfFirst { it is ProductWidget.Navbar }
			.takeIf { it != -1 } ?: return this

		val newWidgets = widgets
			.toMutableList()

		// The cast holds because the index was found by an is-check on the same list.
		val navbar = newWidgets[navbarIndex] as ProductWidget.Navbar

		newWidgets[navbarIndex] = navbar.copy(
			isFavorite = action.favoriteState,
		)

		// A null cached navbar stays null.
		val newNavbar = this.navbar?.copy(
			isFavorite = action.favoriteState,
		)

		return copy(
			widgets = newWidgets,
			navbar = newNavbar,
			needScrollToTop = false,
		)
	}

	/**
	 * Writes the promotions block into place and caches it. As in updateAutoBoost, the cache is
	 * set even when no section holds a PromotionsItem.
	 */
	private fun IslandProductState.updatePromotions(promotions: ProductBlock.PromotionsItem): IslandProductState {
		val newSections = sections.toMutableList()

		// Only the last section holding the block is changed
		var sectionIndex = -1
		var promotionsIndex = -1
		sections.forEachIndexed { index, section ->
			val blockIndex = section.blocks.indexOfFirst {
				it is ProductBlock.PromotionsItem
			}.takeIf { it != -1 } ?: return@forEachIndexed

			sectionIndex = index
			promotionsIndex = blockIndex
		}

		if (sectionIndex != -1) {
			val section = newSections[sectionIndex]
			val list = section.blocks.toMutableList()

			newSections[sectionIndex] = section.copy(
				blocks = list.apply {
					this[promotionsIndex] = promotions
				}
			)
		}

		return copy(
			sections = newSections,
			isLoading = false,
			promotions = promotions,
			needScrollToTop = false,
		)
	}

	/**
	 * Clears only the error and the loader flag; this reducer does not start the reload itself.
	 */
	private fun IslandProductState.onRetry(): IslandProductState {
		return copy(
			isLoading = false,
			loadingError = null,
		)
	}

	/**
	 * Shows or hides the shimmer and always turns the full-screen loader off, mirroring
	 * updateFullScreenLoading.
	 */
	private fun IslandProductState.updateShimmerLoading(action: IslandProductInternalAction.ShimmerLoading): IslandProductState {
		return copy(
			isLoading = false,
			isShowShimmer = action.isShow,
		)
	}

	/**
	 * Flips the attributes expansion. When there is no attributes wrapper, it stays null and
	 * nothing flips.
	 */
	private fun IslandProductState.toggleAttributesExpanded(): IslandProductState {
		val expanded = productAttributesBlockState?.attributesIsExpanded.orFalse()
		return copy(
			productAttributesBlockState = productAttributesBlockState?.copy(attributesIsExpanded = !expanded),
			needScrollToTop = false,
		)
	}

	/**
	 * Hands removal of the given block to deleteBlock and keeps every other field.
	 */
	private fun IslandProductState.hideSimilarNativeAd(action: IslandProductInternalAction.SimilarNativeAd.Hide): IslandProductState {
		val newSections = sections.deleteBlock(action.block)
		return copy(sections = newSections)
	}

	/**
	 * Fills the first NativeListAdvert.Loading placeholder, in section and block order, with the
	 * loaded ad. Each later Loaded action fills the next one still loading. A result that is not
	 * an MtMediationNativeAd leaves the state unchanged.
	 */
	private fun IslandProductState.updateSimilarNativeAd(action: IslandProductInternalAction.SimilarNativeAd.Loaded): IslandProductState {
		var filled = false
		val ad = action.nativeAd as? MtMediationNativeAd ?: return this
		// Every section and block list is rebuilt even when nothing matches, so the returned
		// sections are always new lists.
		val newSections = mutableListWithCapacity<ProductSection>(sections.size)
		sections.forEach { section ->
			val newBlocks = mutableListWithCapacity<ProductBlock>(section.blocks.size)
			section.blocks.forEach { block ->
				if (!filled && block is ProductBlock.NativeListAdvert.Loading) {
					// position is the index the ad takes within its own section, counted before it
					// is added. Example: blocks [A, B, Loading] give position 2.
					newBlocks.add(
						ProductBlock.NativeListAdvert.Loaded(
							id = block.id,
							nativeAd = ad,
							position = newBlocks.size.toLong(),
						),
					)
					// The flag stops any further fill after the first one, across all sections.
					filled = true
				} else {
					newBlocks.add(block)
				}
			}
			newSections.add(section.copy(blocks = newBlocks))
		}
		return copy(sections = newSections)
	}

	/**
	 * Routes each action to its handler. Any action type not listed returns the current state
	 * unchanged, so a new action has no effect until it is added here.
	 */
	override fun IslandProductState.invoke(action: IslandProductAction): IslandProductState {
		return when (action) {
			is IslandProductInternalAction.Data.Loaded -> onDataLoaded(action)
			is IslandProductInternalAction.Data.Error -> onDataError(action)
			is IslandProductInternalAction.Data.Updated -> onDataUpdated(action)
			is IslandProductInternalAction.DeferredBlock.HideShimmer -> hideDeferredBlocks()
			is IslandProductInternalAction.FullScreenLoading -> updateFullScreenLoading(action)
			is IslandProductInternalAction.AutoBoost.Clear -> clearAutoBoost()
			is IslandProductInternalAction.AutoBoost.Update -> updateAutoBoost(action.autoBoost)
			is IslandProductInternalAction.Promotions.Update -> updatePromotions(action.promotions)
			is IslandProductUiAction.Gallery.SnapPhoto -> reduceSnapPhoto(action)
			is IslandProductUiAction.Gallery.ResultWatch -> onGalleryResultWatch(action)
			is IslandProductInternalAction.NativeAdvert.Loaded -> updateNativeAdvert(action)
			is IslandProductInternalAction.NativeAdvert.Empty -> removeNativeAdvert()
			is IslandProductUiAction.Click.NativeAdvertOptionHide -> hideNativeAdvert()
			is IslandProductUiAction.Click.AdvertCreditButton.Option -> onAdvertCreditButtonOption(action)
			is IslandProductInternalAction.ShimmerLoading -> updateShimmerLoading(action)
			is IslandProductUiAction.Click.Retry -> onRetry()
			is IslandProductInternalAction.AutoRenewal.ChangeError -> onAutoRenewalChangeError(action)
			is IslandProductUiAction.Click.AutoRenewal.Disable -> disableAutoRenewal()
			is IslandProductInternalAction.UpdateDelivery -> updateDelivery(action)
			is IslandProductInternalAction.ShowMoreAttributes -> toggleAttributesExpanded()
			is IslandProductInternalAction.UpdateProductBlock -> updateProductBlock(action)
			is IslandProductInternalAction.UpdateFavoriteState -> updateFavoriteState(action)
			is IslandProductUiAction.Click.Call.Started -> onCallStarted()
			is IslandProductInternalAction.UpdateTempPhone -> reduceTempPhone(action)
			is IslandProductInternalAction.HandlePostAction -> clearPostAction()
			is IslandProductInternalAction.ViewedAnalyticsSent -> onViewedAnalyticsSent()
			is IslandProductInternalAction.CreditButton.Loaded -> updateCreditButton(action)
			is IslandProductInternalAction.CreditButton.Error -> removeCreditButton()
			is IslandProductInternalAction.SimilarNativeAd.Loaded -> updateSimilarNativeAd(action)
			is IslandProductInternalAction.SimilarNativeAd.Hide -> hideSimilarNativeAd(action)
			is IslandProductInternalAction.CreditButton.WasShow -> markCreditButtonShown()
			else -> this
		}
	}
}
