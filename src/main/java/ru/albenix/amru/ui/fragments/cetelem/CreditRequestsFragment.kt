/*
 * Shows the user's active credit requests as a list. On first display it loads requests from the
 * server and keeps the active ones as CreditItem wrappers. It then loads the linked adverts to
 * fill each item's model and photo, and only then builds the adapter. The items live in instance
 * state, so a recreated view with a non-empty list is rebuilt without network calls.
 */
package ru.albenix.amru.ui.fragments.cetelem

import android.os.Bundle
import android.view.View
import java.io.Serializable
import ru.am.kutils.adapter.BindingRecyclerAdapter
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentCreditRequestListBinding
import ru.albenix.amru.databinding.ItemCreditRequestBinding
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.net.response.CreditDetails
import ru.albenix.amru.ui.fragments.AmBindingNavigationFragment
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.Convert
import ru.albenix.amru.utils.Dates
import ru.albenix.amru.utils.ExtendedRequestCallback

class CreditRequestsFragment : AmBindingNavigationFragment<FragmentCreditRequestListBinding>() {

    val log = Registry.registry().provideDebugLog("CreditRequestsFragment")


    /**
     * Stored through the instanceState delegate with an empty default; CreditItem is Serializable
     * so the list can be saved, and requestAdverts mutates these same item objects.
     */
    private var requests by instanceState<List<CreditItem>>(emptyList())
    private var adapter: BindingRecyclerAdapter<CreditItem, ItemCreditRequestBinding>? = null

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.fragment_credit_request_list
        return navigation(lf)
                .toolbarTitleRes(R.string.credits_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetch on first creation or when the restored list is empty; otherwise `requests` is read
        // back from instance state and the adapter is rebuilt without a network call.
        if (savedInstanceState == null || requests.isEmpty()) {
            serverApi.getCreditRequestsList(ExtendedRequestCallback.callback {
                val list = it.filter { it.active }.map { CreditItem(it) }
                this.requests = list
                log.log(requests.toString())
                // Ids are taken from every returned request, not only the active ones; the adverts
                // call is skipped when there are none.
                val ids = it.map { it.advertId }
                if (ids.isNotEmpty()) {
                    requestAdverts(ids)
                }
            })
        } else {
            initAdapter()
            adapter?.notifyDataSetChanged()
        }
    }

    private fun initAdapter() {
        // The adapter gets a copy of the list but shares the item objects, so field changes made
        // to items appear after notifyDataSetChanged.
        adapter = BindingRecyclerAdapter(requests.toMutableList(), R.layout.item_credit_request)
        adapter!!.setItemClickListener { binding, position ->
            addFragment(CreditDetailsFragment.newInstance(binding.item!!))
        }
        binding.rvRequestsList.adapter = adapter
    }

    private fun requestAdverts(ids: List<String>) {
        serverApi.getAdvertsByIds(ids, ExtendedRequestCallback.callback {
            for (item in requests) {
                // Each request takes the first advert with a matching id; with no match, model
                // becomes null and photo keeps its empty default.
                val advert = it.firstOrNull { item.credit.advertId == it.id }
                item.model = advert?.brandAndModel
                val photos = advert?.photos
                if (photos != null && photos.isNotEmpty()) {
                    item.photo = photos.first().l
                }
            }
            // The adapter is built only after the advert data is merged, so the list first appears
            // with models and photos.
            initAdapter()
            adapter?.notifyDataSetChanged()
        })
    }

    override fun onDestroyView() {
        // Released with the view because the fragment can outlive it; onViewCreated builds a new
        // adapter.
        adapter = null
        super.onDestroyView()
    }

    /**
     * Row model around one CreditDetails. The formatted properties are getters, so they read the
     * current credit and app resources on each access, while requestId is fixed at construction.
     */
    class CreditItem(var credit: CreditDetails) : Serializable {
        val log = Registry.registry().provideDebugLog("CreditItem")

        var model: String? = ""
        var photo: String? = ""

        /**
         * The month name comes from createdAt after the time-zone conversion and is inserted into
         * credits_details_month_of.
         */
        val creditCreationDate: String
            get() {
                val resources = Registry.registry().context.resources
                return resources.getString(
                        R.string.credits_details_month_of,
                        Dates.getMonthName(Dates.getMillisecondsWithTimeZone(credit.createdAt))
                )
            }

        /**
         * A null requestId becomes the text "null" here; hasRequestId checks the raw value
         * instead.
         */
        val requestId: CharSequence = credit.requestId.toString()

        val creditSum: CharSequence
            get() = Convert.stringWithFractionRoubleTypeface(Registry.registry().context, credit.creditSum)

        val creditPayment: CharSequence
            get() = Convert.stringWithFractionRoubleTypeface(Registry.registry().context, credit.creditPayment)

        /**
         * The duration both picks the plural form and fills the placeholder, e.g. 12 yields the
         * months plural formatted with 12.
         */
        val creditDuration: String
            get() = Registry.registry().context.resources.getQuantityString(R.plurals.months, credit.creditDuration, credit.creditDuration)

        fun hasRequestId(): Boolean = credit.requestId != null

        val creditPercent: String
            get() = "${credit.creditPercent} %"

        /**
         * Shared by kasko and lifeInsurance to turn a flag into the enabled or disabled insurance
         * text.
         */
        private fun getText(enabled: Boolean): String {
            val provider = Registry.registry().stringProvider
            if (enabled) {
                return provider.getString(R.string.credits_insurance_enabled)
            } else {
                return provider.getString(R.string.credits_insurance_disabled)
            }
        }

        val kasko: String
            get() = getText(credit.kasko)

        val lifeInsurance
            get() = getText(credit.lifeInsurance)

        val statusId: CreditStatus
            get() = Status.getCreditStatus(credit.statusId, credit.cancelReason)
    }
}
