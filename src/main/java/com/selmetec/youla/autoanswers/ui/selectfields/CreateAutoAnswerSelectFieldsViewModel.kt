/*
 * Backs a multi-select list screen. An Init event carries a parcelled bundle with the items, the
 * preselected positions and two keys; these are stored and turned into the first view state. Each
 * row click toggles that position in the selected set and re-posts the whole list with refreshed
 * check marks. Apply packs the selected positions into a Bundle under the result key and emits it
 * under the request key. All handlers share the same private fields, so clicks or Apply before
 * Init work on the default empty list and keys.
 */
package com.selmetec.youla.autoanswers.ui.selectfields

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.selmetec.youla.autoanswers.ui.AutoAnswersServiceEvent
import com.selmetec.youla.autoanswers.ui.AutoAnswersUiEvent
import com.selmetec.youla.autoanswers.ui.selectfields.adapter.CreateAutoAnswerSelectFieldItem
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import javax.inject.Inject

class CreateAutoAnswerSelectFieldsViewModel @Inject constructor(

) : BaseVm<CreateAutoAnswerSelectFieldsViewState>() {
    /**
     * True when at least one item has an icon URL. It is computed once in initFromBundle and
     * reused in every later state, including the one sendResult posts.
     */
    private var haveLeftIcons = false
    private var requestKey: String = ""
    private var resultKey: String = ""
    private var items: List<CreateAutoAnswerSelectFieldsBundle.Item> = emptyList()
    /**
     * Indices into items that are currently checked. As a set, each position is held at most once.
     */
    private var selectedPositions: MutableSet<Int> = mutableSetOf()

    private fun sendResult() {
        val result = Bundle()
        // The array follows the set's insertion order, not list order. For example, with {2}
        // preselected, clicking 0 and then applying gives [2, 0].
        result.putIntArray(resultKey, selectedPositions.toIntArray())
        // Clears the list before emitting the result. shouldAddItemDecorator falls back to its
        // default of false here.
        postViewState(CreateAutoAnswerSelectFieldsViewState(emptyList(), haveLeftIcons))
        postEvent(AutoAnswersServiceEvent.SendResult(requestKey, result))
    }

    private fun initFromBundle(bundle: CreateAutoAnswerSelectFieldsBundle) {
        resultKey = bundle.resultKey
        requestKey = bundle.requestKey
        items = bundle.items
        // Copied into a fresh mutable set, so toggles never change the bundle's collection.
        // Duplicate positions in the bundle collapse to one.
        selectedPositions = bundle.itemsSelected.toMutableSet()

        haveLeftIcons = items.any { item -> item.iconUrl != null }

        val viewStateItems = items.mapIndexed { index, item ->
            CreateAutoAnswerSelectFieldItem(
                isChecked = selectedPositions.contains(index),
                title = item.title,
                iconUrl = item.iconUrl
            )
        }

        postViewState(
            CreateAutoAnswerSelectFieldsViewState(
                items = viewStateItems,
                haveLeftIcons = haveLeftIcons,
                shouldAddItemDecorator = true
            )
        )
    }

    private fun toggleItem(position: Int) {
        // Example: with {0, 2} selected, a click on 2 leaves {0}, and a click on 1 then gives {0,
        // 1}.
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position)
        } else {
            selectedPositions.add(position)
        }

        // Rebuilds every row from items against the updated set. Titles and icons repeat
        // unchanged; only isChecked can differ.
        val viewStateItems = items.mapIndexed { index, item ->
            CreateAutoAnswerSelectFieldItem(
                isChecked = selectedPositions.contains(index),
                title = item.title,
                iconUrl = item.iconUrl
            )
        }

        postViewState(
            CreateAutoAnswerSelectFieldsViewState(
                items = viewStateItems,
                haveLeftIcons = haveLeftIcons,
                shouldAddItemDecorator = false
            )
        )
    }

    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> {
                val bundle = event.bundle
                // The bundle is looked up under the bundle class's simple name. API 33 and above
                // use the typed overload, and older versions use the deprecated untyped one. In
                // both cases a missing entry throws at the !!.
                val parcelable: Parcelable = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(
                        CreateAutoAnswerSelectFieldsBundle::class.simpleName,
                        CreateAutoAnswerSelectFieldsBundle::class.java
                    )!!
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>(CreateAutoAnswerSelectFieldsBundle::class.simpleName)!!
                }
                initFromBundle(parcelable as CreateAutoAnswerSelectFieldsBundle)
            }
            is AutoAnswersUiEvent.Click.RecyclerViewItem -> toggleItem(event.position)
            is AutoAnswersUiEvent.Click.Apply -> sendResult()
        }
    }
}
