/*
 * Lists package categories for the limit flow in a RecyclerView and hands the tapped category to
 * LimitsFlowVm.chooseCategory. onActivityCreated runs four steps in a fixed order: get the view
 * model, read the CategoryListState from the arguments, build the toolbar and list, then fill the
 * texts and adapter data. fillViews depends on both the state and the adapter that the earlier
 * steps set.
 */
package com.selmetec.youla.fragments.limits

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.adapters.recyclerview.PackagesCategoryAdapter
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.flow.limit.LimitFlowState
import com.selmetec.youla.flow.limit.LimitsFlowVm
import com.selmetec.youla.fragments.YFragment
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.views.TintToolbar

import io.reactivex.functions.Consumer

import javax.inject.Inject

class ChoosePackageCategoryFragment : YFragment(), Injectable {

    lateinit var model: LimitsFlowVm
    lateinit var adapter: PackagesCategoryAdapter
    /**
     * Set in initData from the arguments; because it is lateinit, reading it before
     * onActivityCreated throws.
     */
    lateinit var state: LimitFlowState.CategoryListState

    @Inject lateinit var viewModelFactory: ViewModelFactory<LimitsFlowVm>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, saved: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_choose_parameters, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initVM()
        initData()
        initViews()
        fillViews()
    }

    fun initVM() {
        model = ViewModelRequest(viewModelFactory, LimitsFlowVm::class.java).of(activity!!)
    }

    fun initData() {
        val params: Parcelable = arguments!!.getParcelable<Parcelable>("extra_limit_flow_state")
        // The unchecked cast throws ClassCastException if the arguments carry a different
        // LimitFlowState subtype, and a missing bundle fails at the forced arguments access.
        state = params as LimitFlowState.CategoryListState
    }

    fun initViews() {
        requireView().findViewById<TintToolbar>(R.id.toolbar).setNavigationOnClickListener { activity?.onBackPressed() }
        adapter = PackagesCategoryAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Each category emitted by the adapter's clicks stream is passed unchanged to
        // model.chooseCategory.
        adapter.clicks.subscribe(Consumer { model.chooseCategory(it) })
    }

    fun fillViews() {
        requireView().findViewById<Toolbar>(R.id.toolbar).title = state.screenTitle
        requireView().findViewById<TextView>(R.id.titleTextView).text = state.title
        // The adapter was created empty in initViews; this is the only place it receives the
        // category list.
        adapter.setData(state.categoryList)
    }
}
