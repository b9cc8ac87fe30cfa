/*
 * Shows an advert's advice plan as a list and opens the chosen item in a detail screen. When the
 * view is created, a list already held in instance state goes straight to the adapter. Otherwise
 * retrieveAdviceList shows the progress view and passes the result of serverApi.getAdvicePlan to
 * setUpAdapter. A tap on an item logs analytics and adds an AdviceFragment that receives the list,
 * the tapped position and both ids.
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import clearnet.interfaces.RequestCallback
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentAdviceListBinding
import ru.albenix.amru.model.PlanItem
import ru.albenix.amru.ui.adapter.AdviceListAdapter
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.ExtendedRequestCallback.callback
import ru.albenix.amru.utils.dividerDrawable

class AdviceListFragment : BaseAdviceFragment<FragmentAdviceListBinding>(), AdviceListAdapter.OnAdviceItemClickListener {
    private val adviceList: List<PlanItem>? by instanceState()

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        // The layout id is set inside buildNavigation because the base class keeps it in its
        // NavigationBinder, which uses it while building navigation.
        layoutId = R.layout.fragment_advice_list
        return navigation(lf).toolbarTitleRes(R.string.docs_advices_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvSend.setOnClickListener { showSendAdvicesDialog() }
        // With no stored list, advertId must be set, or the !! throws.
        adviceList?.let { setUpAdapter(it) }
                ?: retrieveAdviceList(advertId!!)
    }

    private fun retrieveAdviceList(advertId: String) {
        val request = requestAdvicePlan(advertId)
        // Shows the progress view until the request has finished
        val withProgress = { cb: RequestCallback<List<PlanItem>> ->
            progressView?.show()
            request(callback(cb, Runnable { progressView?.hide() }))
        }
        withProgress(callback { setUpAdapter(it) })
    }

    /**
     * Returns a function rather than calling the server at once, so retrieveAdviceList can wrap
     * the callback with progress handling before the request starts.
     */
    private fun requestAdvicePlan(advertId: String): (RequestCallback<List<PlanItem>>) -> Unit = { cb: RequestCallback<List<PlanItem>> ->
        serverApi.getAdvicePlan(advertId, cb)
    }

    private fun setUpAdapter(items: List<PlanItem>) {
        with(binding.rvAdviceList) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(dividerDrawable(context))
            })
            adapter = AdviceListAdapter(items, this@AdviceListFragment)
        }
    }

    override fun onAdviceItemClick(adviceList: List<PlanItem>, position: Int) {
        analytics.advice.tapArticle(adviceList[position].title())
        addFragment(AdviceFragment().apply {
            // The detail fragment gets a new ArrayList copy instead of the adapter's list
            // instance.
            this.adviceList = ArrayList(adviceList)
            currentAdviceIndex = position
            this.advertId = this@AdviceListFragment.advertId
            this.youlaId = this@AdviceListFragment.youlaId
        })
    }
}
