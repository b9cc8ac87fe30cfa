// Views of the layout activity_discount_managment, looked up by id on an Activity.
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.activity_discount_managment

import android.app.Activity
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selmetec.youla.R
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVNetworkErrorDummy
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVOtherErrorDummy

val Activity.discount_btn: Button
    get() = findViewById<Button>(R.id.discount_btn)

val Activity.discount_refresh_layout: SwipeRefreshLayout
    get() = findViewById<SwipeRefreshLayout>(R.id.discount_refresh_layout)

val Activity.discounts_rv: RecyclerView
    get() = findViewById<RecyclerView>(R.id.discounts_rv)

val Activity.error_dummy: LRVOtherErrorDummy
    get() = findViewById<LRVOtherErrorDummy>(R.id.error_dummy)

val Activity.network_error_dummy: LRVNetworkErrorDummy
    get() = findViewById<LRVNetworkErrorDummy>(R.id.network_error_dummy)

val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)
