/*
 * Shows the equipment choices for one step of advert creation and, when one is picked, loads that
 * equipment's properties from the server and stores them in the advert options before opening
 * ThirdStepAdvertCreationFragment. Dictionaries are fetched once and kept in instance state, and
 * the list is built only after they are available. The list holds a section header string, the
 * given equipment, and a trailing manual-setup item. Picking the manual item skips the request and
 * opens the next step with empty props. The list and the options are expected to be supplied
 * through create.
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import clearnet.error.ClearNetworkException
import clearnet.error.ResponseErrorException
import clearnet.interfaces.RequestCallback
import java.io.Serializable
import ru.am.kutils.adapter.BindingAdapter
import ru.am.kutils.adapter.DummyBindingAdapter
import ru.am.kutils.adapter.MultitypeBindingAdapter
import ru.am.kutils.setPaddingTop
import ru.am.kutils.sugar.Action
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentFilteringBinding
import ru.albenix.amru.databinding.ItemValueChoiceBinding
import ru.albenix.amru.model.Dictionaries
import ru.albenix.amru.model.Equipment
import ru.albenix.amru.model.advert.AdvertParameters
import ru.albenix.amru.model.advertOptions.AdvertOptions
import ru.albenix.amru.model.advertOptions.AdvertOptionsSource
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.showToast
import ru.albenix.amru.utils.dividerDrawable

class EquipmentChoiceFragment : AmBindingNavigationFragment<FragmentFilteringBinding>() {

    companion object {

        // Id of the pseudo-item that opens manual equipment setup
        private const val MANUAL_ID = "W.T.F.Mother of God super piska id for manual setting up an equipment"

        @JvmStatic
        fun create(list: List<Equipment>, advertOptions: AdvertOptions): EquipmentChoiceFragment {
            return EquipmentChoiceFragment().also {
                it.list = list
                it.advertOptions = advertOptions
            }
        }
    }

    private var list by instanceState<List<Equipment>>(listOf())

    private var dictionaries by instanceState<Dictionaries?>(null)
    /**
     * When create did not set the options, the default comes from
     * AdvertOptionsSource.autoSaveRestored().
     */
    private var advertOptions by instanceState(AdvertOptionsSource.autoSaveRestored())
    private val hardCodeDictionary = Registry.registry().hardCodeDictionary

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.fragment_filtering
        return navigation(lf).toolbarTitleRes(R.string.title_advert_creation_step3)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If dictionaries are already held, for example after a restore, no request is made.
        // Otherwise prepareViews runs only in the request's callback, so the list never appears
        // before the dictionaries arrive.
        if (dictionaries == null) {
            serverApi.getDictionaries(ExtendedRequestCallback.callback(Action<Dictionaries> { dictionaries ->
                this.dictionaries = dictionaries
                prepareViews()
            }))
        } else {
            prepareViews()
        }
    }

    private fun prepareViews() {
        binding.rvAll.adapter = createAdapter()
        // This runs once per view creation. Calling prepareViews again on the same view would add
        // a second divider decoration.
        binding.rvAll.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(dividerDrawable(context!!))
        })
        binding.rvAll.setPaddingTop(context!!.resources.getDimensionPixelSize(R.dimen.default_padding_small))
        // With clipping off, rows scroll through the top padding instead of being cut off at its
        // edge.
        binding.rvAll.clipToPadding = false
    }

    private fun createAdapter(): MultitypeBindingAdapter<Serializable> {
        return MultitypeBindingAdapter(createAdapterList(),
                mapOf(
                        R.layout.item_section to sectionAdapter(),
                        R.layout.item_value_choice to equipmentAdapter()
                ),
                calcLayoutId = { item, _ ->
            if (item is String) R.layout.item_section else R.layout.item_value_choice
        }
        )
    }

    /**
     * For example, with two equipment entries the result is [header, e1, e2, manual], which is
     * four rows.
     */
    private fun createAdapterList(): ArrayList<Serializable> {
        val result = ArrayList<Serializable>()
        result.add(getString(R.string.advert_creation_equipment))
        result.addAll(list)
        result.add(Equipment(MANUAL_ID, getString(R.string.advert_creation_equipment_manual), ""))
        return result
    }

    internal fun requestEquipmentDetails(equipment: Equipment) {
        val request = equipmentInfoRequest(equipment)
        // Shows the progress view while the request runs and hides it when the request finishes
        val requestWithProgress: (RequestCallback<AdvertParameters.Props>) -> Unit = {
            progressView?.show()
            request(ExtendedRequestCallback.callback(it, Runnable { progressView?.hide() }))
        }
        // On success the returned props go to openThirdStep. A ResponseErrorException whose error
        // text equals "No such equipment" is treated as equipment with no data: it shows a toast
        // and then opens the next step with empty Props. Any other failure goes to the shared
        // failure handler.
        requestWithProgress(ExtendedRequestCallback.callback(Action(this::openThirdStep),
                Action<ClearNetworkException> { exception ->
                    if (exception is ResponseErrorException
                            && exception.error.toString() == "No such equipment") {
                        showToast(R.string.error_empty_equipment)
                        openThirdStep(AdvertParameters.Props())
                    } else {
                        ExtendedRequestCallback.handleRequestFailure(exception)
                    }
                }
        ))
    }

    internal fun openThirdStep(props: AdvertParameters.Props) {
        // setProperties combines the props with the loaded dictionaries and the hard-coded
        // dictionary, and this fragment's advertOptions is then handed to the next step.
        advertOptions.setProperties(props, dictionaries, hardCodeDictionary)
        addFragment(
                ThirdStepAdvertCreationFragment().apply {
                    advertOptions = this@EquipmentChoiceFragment.advertOptions
                }
        )
    }

    private fun equipmentInfoRequest(equipment: Equipment): (RequestCallback<AdvertParameters.Props>) -> Unit {
        return { serverApi.getEquipmentInfo(equipment.id, it) }
    }

    private fun sectionAdapter(): BindingAdapter<ViewDataBinding> {
        // Section headers take no clicks, so a no-op adapter is enough.
        return DummyBindingAdapter()
    }

    private fun equipmentAdapter(): BindingAdapter<ViewDataBinding> {
        return object : BindingAdapter<ViewDataBinding> {
            override fun onCreate(binding: ViewDataBinding, viewType: Int) {
                (binding as? ItemValueChoiceBinding)?.apply {
                    // The listener is attached once when the row is created and reads the row's
                    // bound item at click time, so a recycled row acts on whichever equipment it
                    // currently shows.
                    root.setOnClickListener {
                        val equipment = item as Equipment
                        if (equipment.id == MANUAL_ID) {
                            openThirdStep(AdvertParameters.Props())
                        } else {
                            requestEquipmentDetails(equipment)
                        }
                    }
                }
            }

            override fun onBind(binding: ViewDataBinding, viewType: Int) {}
        }
    }
}
