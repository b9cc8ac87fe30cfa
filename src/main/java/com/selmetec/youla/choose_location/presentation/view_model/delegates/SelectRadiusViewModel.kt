/*
 * Keeps a local list of radius bubbles seeded from the config on InitNested, and on a
 * bubble-selection event turns the previously selected item off and the tapped one on. Both paths
 * post a RadiusListState holding the bubble items and the selected index. The selected index is
 * read back from the last posted state, so InitNested must arrive before any selection, which
 * indexes into radiusItems.
 */
package com.selmetec.youla.choose_location.presentation.view_model.delegates

import com.selmetec.youla.choose_location.data.ChooseLocationConfig
import com.selmetec.youla.choose_location.data.RadiusBubbleItem
import com.selmetec.youla.choose_location.presentation.LocationViewStateAll
import com.selmetec.youla.choose_location.presentation.event.ChooseLocationUiEvent
import com.selmetec.youla.choose_location.presentation.view_model.NestedVm
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleItem
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import javax.inject.Inject

class SelectRadiusViewModel @Inject constructor() : NestedVm<LocationViewStateAll.RadiusListState>() {

	private val radiusItems: ArrayList<RadiusBubbleItem> = ArrayList()

	/**
	 * Before anything is posted this falls back to an empty list with position 0.
	 */
	private fun currentRadiusState(): LocationViewStateAll.RadiusListState =
		viewStateProcessor.value ?: LocationViewStateAll.RadiusListState(emptyList(), 0)

	private fun initRadiusItems(config: ChooseLocationConfig) {
		// Items are appended, so a second InitNested would add the config's radii again after the
		// existing ones.
		config.radiusList.forEach(radiusItems::add)
		postSelectedRadiusState()
	}

	private fun onRadiusSelected(event: SelectableBubbleViewHolder.SelectableBubbleSelectedUIEvent) {
		// The old position comes from the posted state, not from radiusItems, so the two must stay
		// in step; an index out of range throws.
		val selectedRadiusPos = currentRadiusState().selectedRadiusPos
		//deselect old item
		radiusItems[selectedRadiusPos] = radiusItems[selectedRadiusPos].copy(isSelected = false)
		//select new
		radiusItems[event.pos] = radiusItems[event.pos].copy(isSelected = true)

		// Positional copy arguments are the item list and then the selected position.
		postViewState(currentRadiusState().copy(radiusItems.toBubbleItems(), event.pos))
	}

	private fun List<RadiusBubbleItem>.toBubbleItems() : List<SelectableBubbleItem> {
		return map { SelectableBubbleItem(it.text, it.isSelected, it.radius) }
	}

	private fun postSelectedRadiusState() {
		// For example, selection flags [false, true, false] give 1, and no selected item gives -1,
		// which falls back to 0.
		val selectedPos = radiusItems.indexOfFirst { it.isSelected }
		postViewState(currentRadiusState().copy(radiusItems.toBubbleItems(), if (selectedPos >= 0) selectedPos else 0))
	}

	override fun accept(event: UIEvent) {
		when (event) {
			is ChooseLocationUiEvent.InitNested -> initRadiusItems(event.config)
			is SelectableBubbleViewHolder.SelectableBubbleSelectedUIEvent -> onRadiusSelected(event)
		}
	}
}
