/*
 * Lets the user pick a car model of one brand from a searchable list with popular and all-models
 * tabs. requestList loads the brand's models from serverApi, sorts them and expands each into
 * concrete entries for its pseudo models. It then fills allList and popularList and calls
 * updateAdapter. Search matches the model or pseudo model name, and create sets the brand,
 * selection and extras on a new instance.
 */
package ru.albenix.amru.ui.fragments.filtering

import androidx.databinding.ViewDataBinding

import clearnet.interfaces.RequestCallback

import ru.am.kutils.adapter.BindingAdapter
import ru.am.kutils.adapter.DummyBindingAdapter
import ru.am.kutils.sugar.Action
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.model.Brand
import ru.albenix.amru.model.ConcreteModel
import ru.albenix.amru.model.Model
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.ExtendedRequestCallback

class ModelFragment : FilteringFragment<ConcreteModel>() {

    /**
     * Kept in instance state so the brand survives recreation; create overwrites the blank
     * default.
     */
    var brand: Brand by instanceState(Brand("", ""))

    override val isTabLayoutEnabled = true

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.fragment_filtering
        return navigation(lf).toolbarTitle(toolbarTitle).tabs(R.string.toolbar_tab_popular,
                                                               R.string.toolbar_tab_all_models)
    }

    override fun requestList() {
        // Shows the progress view while the request is running
        val withProgress: (RequestCallback<List<Model>>) -> Unit = { callback ->
            progressView?.show()
            request(ExtendedRequestCallback.callback(callback, Runnable { progressView?.hide() }))
        }
        withProgress(ExtendedRequestCallback.callback(Action<List<Model>> {
            // Sorting by the lowercased name makes the order case-insensitive, so "audi" comes
            // before "BMW". Pseudo model entries are added after sorting, so each stays right
            // behind its parent. popularList keeps the same order.
            allList = it.sortedBy { it.name.lowercase() }.toConcreteModelList()
            popularList = allList.filter { it.isPopular }
            updateAdapter()
        }))
    }

    /**
     * Flattens models so each one is followed by one entry per pseudo model. For example, model A
     * with pseudo models P1 and P2 gives [A, A+P1, A+P2], and a null pseudo model list adds only
     * A.
     */
    private fun List<Model>.toConcreteModelList(): ArrayList<ConcreteModel> {
        val list = ArrayList<ConcreteModel>()
        for (model in this) {
            list.add(ConcreteModel(model))
            if (model.pseudoModels != null)
                for (pseudoModel in model.pseudoModels!!)
                    list.add(ConcreteModel(model, pseudoModel))
        }
        return list
    }

    /**
     * Case-insensitive substring match on the model name, or on the pseudo model name when the
     * entry has one; entries without a pseudo model give false for that part.
     */
    override fun isItemResultOfSearch(item: ConcreteModel) =
        item.model.name.contains(textToSearch, true) ||
        item.concretePseudoModel?.name?.contains(textToSearch, true) ?: false

    override fun itemBindingAdapter(): BindingAdapter<ViewDataBinding> = DummyBindingAdapter()

    override val searchHintText by lazy { getString(R.string.search) }
    override val systemItems by lazy { listOf(ConcreteModel(Model().apply {
        name = getString(R.string.select_all)
    })) }
    override val toolbarTitle by lazy { getString(R.string.model) }

    /**
     * A getter, so brand.id is read each time a request starts rather than once when the fragment
     * is built.
     */
    private val request: (RequestCallback<List<Model>>) -> Unit
        get() = { serverApi.getModelList(brand.id, it) }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(
            brand: Brand,
            selected: ConcreteModel?,
            nameExtra: String,
            analyticsExtra: String,
            fromSearch: Boolean = true
        ): ModelFragment =
            ModelFragment().apply {
                this.brand = brand
                this.selected = selected
                this.nameExtra = nameExtra
                analyticsFromSearchExtra = analyticsExtra
                isShowItemAll = fromSearch
            }
    }

}
