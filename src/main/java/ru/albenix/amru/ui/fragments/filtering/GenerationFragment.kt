/*
 * Lets the user pick one car generation for a chosen brand and model, then returns that pick to
 * the calling screen. The brand and model held in instance state feed the server request. Its
 * result is sorted by name, gets an "all generations" entry at the front, and fills the full list.
 * Search narrows that same list by name prefix. Both lists come from one adapter factory and
 * differ only in the from-search flag sent back with the result.
 */
package ru.albenix.amru.ui.fragments.filtering

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import clearnet.interfaces.RequestCallback
import ru.am.kutils.adapter.BindingAdapter
import ru.am.kutils.adapter.BindingRecyclerAdapter
import ru.am.kutils.getColorCompat
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentRegionsBinding
import ru.albenix.amru.databinding.ItemGenerationChoiceBinding
import ru.albenix.amru.model.Brand
import ru.albenix.amru.model.ConcreteModel
import ru.albenix.amru.model.Generation
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.decorations.LinearSpacingDecoration

class GenerationFragment : TypedFilteringFragment<Generation>() {

	/* ---------------------------------- ПЕРЕМЕННЫЕ -------------------------------------------- */

	var brand by lateinitInstanceState<Brand>()
	/**
	 * Together with brand, this must be set before requestList runs, because getRequest reads both
	 * ids and lateinit state has no default.
	 */
	var model by lateinitInstanceState<ConcreteModel>()
	/**
	 * This is null when nothing is chosen. onBind compares each item to it with ==, so the check
	 * mark relies on Generation equality.
	 */
	var selectedGeneration by instanceState<Generation?>()

	override val allAdapter: BindingRecyclerAdapter<Generation, ItemGenerationChoiceBinding> =
		createGenerationAdapter(false)

	override val searchAdapter: BindingRecyclerAdapter<Generation, ItemGenerationChoiceBinding> =
		createGenerationAdapter(true)

	/* -------------------------------- ПЕРЕОПРЕДЕЛЕНИЯ ----------------------------------------- */

	override fun prepareToolbar(toolbar: Toolbar) {
		super.prepareToolbar(toolbar)

		// Убираем все пункты меню тулбара
		toolbar.menu.clear()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val spacingDecoration = LinearSpacingDecoration(
			context!!.resources.getDimensionPixelSize(R.dimen.amru_padding_small)
		)

		// Both lists in this layout get the same spacing and background.
		val binding = binding as FragmentRegionsBinding
		listOf(
			binding.rvAll,
			binding.rvSearchResult
		).forEach { list ->
			list.addItemDecoration(spacingDecoration)
			list.setBackgroundColor(context!!.getColorCompat(R.color.bg_default))
		}
	}

	/* ------------------------------------ ПРИВАТНЫЕ МЕТОДЫ ------------------------------------ */

	private fun createGenerationAdapter(isSearch: Boolean):
			BindingRecyclerAdapter<Generation, ItemGenerationChoiceBinding>
	{
		return BindingRecyclerAdapter<Generation, ItemGenerationChoiceBinding>(
			ArrayList(),
			R.layout.item_generation_choice,
			object : BindingAdapter<ItemGenerationChoiceBinding> {
				override fun onCreate(binding: ItemGenerationChoiceBinding, position: Int) {}
				override fun onBind(binding: ItemGenerationChoiceBinding, position: Int) {
					(binding as ItemGenerationChoiceBinding).checked = selectedGeneration == binding.item as Generation
				}
			}
		).setupClickListener(isSearch)
	}

	private fun BindingRecyclerAdapter<Generation, ItemGenerationChoiceBinding>
			.setupClickListener(isFromSearch: Boolean) =
		this.apply {
			setItemClickListener { _, position ->
				returnResult {
					// The item at the tapped position in this adapter's own list is returned, so a
					// tap in search results returns the filtered item. The flag is added only when
					// a key for it was supplied.
					putSerializable(nameExtra, items[position])
					if (analyticsFromSearchExtra != null) putBoolean(analyticsFromSearchExtra, isFromSearch)
				}
			}
		}

	/* ---------------------------------- ПЕРЕОПРЕДЕЛЕННЫЕ МЕТОДЫ ------------------------------- */

	override fun provideToolbarOptions() =
		FilteringFragmentOld.ToolbarOptions().apply {
			title = getString(R.string.generation)
			searchHintRes = R.string.hint_search_by_generation
		}

	override fun requestList() {
		getRequest()
			.wrapWithProgress()
			.wrapWithListUpdating { list ->
				createAllItem().plus(list.sortedBy { it.name })
			}
			.invoke(ExtendedRequestCallback())
	}

	/**
	 * Empty text gives back the whole list, including the "all" entry. Otherwise matching is a
	 * case-sensitive prefix test.
	 */
	override fun adjustSearchList(newSearchText: String) =
		if (newSearchText.isEmpty()) list!!
		else list!!.filter { it.name.startsWith(newSearchText) }

	/* ---------------------------------- ПРИВАТНЫЕ МЕТОДЫ -------------------------------------- */

	private fun getRequest(): (RequestCallback<List<Generation>>) -> Unit =
		{ serverApi.getModelGenerationList(brand.id, model.model.id, model.pseudoModelId, it) }

	/**
	 * This entry is built fresh on each request and carries a fixed id, unlike the entries from
	 * the server.
	 */
	private fun createAllItem() =
		Generation(
			"FAKE_ID",
			getString(R.string.filter_field_generation_all),
			emptyList()
		)

	/**
	 * The code copies other rather than changing the server's list, then inserts the receiver at
	 * index 0.
	 */
	private fun Generation.plus(other: List<Generation>): List<Generation> =
		ArrayList(other).apply { add(0, this@plus) }
}
