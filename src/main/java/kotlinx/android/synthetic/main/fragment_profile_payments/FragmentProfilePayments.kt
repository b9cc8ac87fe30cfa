// Views of the layout fragment_profile_payments, looked up by id on a YFragment (through its view).
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.fragment_profile_payments

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selmetec.youla.R
import com.selmetec.youla.fragments.YFragment
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVNetworkErrorDummy
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVOtherErrorDummy
import com.selmetec.youla.views.loadingRecyclerView.Dummy.ProfilePaymentsEmptyDummy

val YFragment.empty_dummy: ProfilePaymentsEmptyDummy
    get() = view?.findViewById<ProfilePaymentsEmptyDummy>(R.id.empty_dummy) as ProfilePaymentsEmptyDummy

val YFragment.error_dummy: LRVOtherErrorDummy
    get() = view?.findViewById<LRVOtherErrorDummy>(R.id.error_dummy) as LRVOtherErrorDummy

val YFragment.network_error_dummy: LRVNetworkErrorDummy
    get() = view?.findViewById<LRVNetworkErrorDummy>(R.id.network_error_dummy) as LRVNetworkErrorDummy

val YFragment.recycler_view: RecyclerView
    get() = view?.findViewById<RecyclerView>(R.id.recycler_view) as RecyclerView

val YFragment.swipe_refresh_layout: SwipeRefreshLayout
    get() = view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout) as SwipeRefreshLayout
