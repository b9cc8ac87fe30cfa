/*
 * Shows a list of products to choose from and returns the chosen one to the caller as an activity
 * result. The view model drives the screen: its view state fills the list, its route events close
 * the screen or return the pick, and its view effects tell the adapter which rows changed. Row
 * clicks, paging, pull-to-refresh and the toolbar button all go back into the view model as UI
 * events.
 */
package com.selmetec.youla.chooseproduct

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selmetec.youla.R
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.design.view.recycler.scrolllistener.PaginationScrollListener
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_choose_product.*

class ChooseProductActivity : BaseActivity(), HasAndroidInjector {

    @Inject lateinit var imageLoader: ImageLoaderProvider
    @Inject lateinit var viewModelFactory: ViewModelFactory<ChooseProductViewModel>

    private lateinit var chooseProductViewModel: ChooseProductViewModel
    private lateinit var adapter: ChooseProductAdapter
    private var type: ChooseProductType = ChooseProductType.MY_ACTIVE_PRODUCTS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_product)

        // Built before initViews, which attaches it to the list.
        adapter = ChooseProductAdapter(layoutInflater, imageLoader)

        // Must run before the created event below, which carries the type read here.
        getIntentData()
        initViews()

        // ViewModelProvider returns the instance already in this activity's store if one exists.
        // Listeners set in initViews use this field, so none may fire before it is assigned.
        chooseProductViewModel = ViewModelProvider(viewModelStore, viewModelFactory)
            .get(ChooseProductViewModel::class.java)
        addDisposable(chooseProductViewModel.viewStateFlowable.subscribe {
            products_rv.setRefreshing(it.isLoading)
            // setData only swaps the item list; the adapter learns what changed from the
            // viewEffects subscription below.
            adapter.setData(it.data)
            // A non-null dummy is shown on the list view; null hides any dummy shown before.
            if (it.dummy != null) {
                products_rv.showDummy(it.dummy!!)
            } else {
                products_rv.hideDummy()
            }
        })

        addDisposable(chooseProductViewModel.routeEvent.subscribe {
            when (it) {
                is RouteEvent.Close -> {
                    finish()
                } is RouteEvent.ChooseProductResult -> {
                    val intent = Intent()
                    intent.putExtra(YIntent.ExtraKeys.PRODUCT_ID, it.productId)
                    intent.putExtra(YIntent.ExtraKeys.PRODUCT_NAME, it.name)
                    intent.putExtra(YIntent.ExtraKeys.PRODUCT_PIC_URL, it.picUrl)
                    // The whole result too, under the key ChooseProductActivityResultContract reads.
                    intent.putExtra(ChooseProductActivityResult::class.simpleName, ChooseProductActivityResult(it.productId, it.name, it.picUrl))
                    // The caller receives RESULT_OK and the extras only once finish runs on the
                    // next line; any other route event is ignored.
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                else -> Unit
            }
        })

        addDisposable(chooseProductViewModel.viewEffects.subscribe {
            when(it) {
                is ChooseProductViewModel.ChooseProductsViewEffect.ApplyDiff -> {
                    // A diff result updates only the changed rows, while DataSetChanged redraws
                    // all of them.
                    it.diffResult.dispatchUpdatesTo(adapter)
                } is ChooseProductViewModel.ChooseProductsViewEffect.DataSetChanged -> {
                    adapter.notifyDataSetChanged()
                }
            }
        })

        // Row clicks from every delegate flow through the adapter's processor into the view model
        // as UI events.
        addDisposable(adapter.clickEvents.subscribe(chooseProductViewModel))

        // Sent last, once every subscription above is in place.
        chooseProductViewModel.accept(
            YUIEvent.ChooseProductActivityCreated(
                type
            )
        )
    }

    private fun getIntentData() {
        // The extra must hold the exact name of a ChooseProductType constant, as
        // ChooseProductIntent writes it; a missing or unknown name makes valueOf throw.
        type = ChooseProductType.valueOf(intent.getStringExtra(YIntent.ExtraKeys.CHOOSE_PRODUCT_TYPE))
    }

    private fun initViews() {
        val manager = LinearLayoutManager(this)
        products_rv.setLayoutManager(manager)

        val itemDecoration =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be loaded, DividerItemDecoration keeps its default divider from
        // the theme.
        val drawable = ContextCompat.getDrawable(this, R.drawable.divider_8_horizontal)
        if (drawable != null) {
            itemDecoration.setDrawable(drawable)
        }
        products_rv.recyclerView.addItemDecoration(itemDecoration)
        products_rv.setAdapter(adapter)

        products_rv.recyclerView.addOnScrollListener(object : PaginationScrollListener(manager) {
            override fun onLoadMore() {
                chooseProductViewModel.accept(
                    YUIEvent.Base(YUIEvent.LOAD_MORE)
                )
            }
        })

        products_rv.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            chooseProductViewModel.accept(
                YUIEvent.Base(
                    YUIEvent.REFRESH
                )
            )
        })

        toolbar.setNavigationOnClickListener {
            chooseProductViewModel.accept(
                YUIEvent.Base(
                    YUIEvent.CLOSE
                )
            )
        }
    }
}
