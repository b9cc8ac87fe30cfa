/*
 * Shows a list of geo types for the limit flow: the toolbar title, heading and list items come
 * from a LimitFlowState.GeoTypesListState in the fragment arguments. A tap on an item is sent to
 * model.chooseGeoType on the LimitsFlowVm shared with the host activity. In onActivityCreated,
 * initViews must run before fillViews, because fillViews passes data to the adapter that initViews
 * creates.
 */
package com.selmetec.youla.fragments.limits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.adapters.recyclerview.GeoTypesAdapter
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.flow.limit.LimitFlowState
import com.selmetec.youla.flow.limit.LimitsFlowVm
import com.selmetec.youla.fragments.YFragment
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.views.TintToolbar

import javax.inject.Inject

class ChooseGeoTypesFragment: YFragment(), Injectable {

    @Inject lateinit var viewModelFactory: ViewModelFactory<LimitsFlowVm>

    lateinit var model: LimitsFlowVm
    lateinit var state: LimitFlowState.GeoTypesListState
    lateinit var adapter: GeoTypesAdapter

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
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
        // The view model comes from the activity, so the choice lands on the same LimitsFlowVm
        // instance the other flow screens use.
        model = ViewModelRequest(viewModelFactory, LimitsFlowVm::class.java).of(activity!!)
    }

    fun initData() {
        // Reads the same "extra_limit_flow_state" key as the other limit screens and throws if the
        // arguments or the parcel are missing.
        state = arguments!!.getParcelable("extra_limit_flow_state")!!
    }

    fun initViews() {
        requireView().findViewById<TintToolbar>(R.id.toolbar).setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // A new adapter is built on each view creation, so each clicks subscription belongs to the
        // adapter of the current view.
        adapter = GeoTypesAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.clicks.subscribe { model.chooseGeoType(it) }
    }

    fun fillViews() {
        requireView().findViewById<TintToolbar>(R.id.toolbar).title = state.screenTitle
        requireView().findViewById<TextView>(R.id.titleTextView).text = state.title
        // Items come only from the state in the arguments, so the list is fixed for the lifetime
        // of this fragment instance.
        adapter.setData(state.types)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
