/*
 * Hosts the promotions list screen. Clicks, retries and adapter events go into
 * PromocionesViewModel as UI events. The activity draws the view model's state stream and turns
 * its route events into navigation through PromocionesIntentDelegate. Subscriptions are added to
 * the activity with +=. Promo code entry is launched with request code 1, and a RESULT_OK result
 * sends a Refresh.
 */
package com.selmetec.youla.promociones.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.promociones.R
import com.selmetec.youla.promociones.delegate.PromocionesIntentDelegate
import com.selmetec.youla.presentation.view.YRecyclerView
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class PromocionesActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PromocionesViewModel>

    @Inject
    lateinit var promocionesIntentDelegate: PromocionesIntentDelegate

    /**
     * Taken from the activity's ViewModelStore, so the same instance survives configuration
     * changes.
     */
    private lateinit var promocionesViewModel: PromocionesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.promociones_activity)
        promocionesViewModel = ViewModelProvider(viewModelStore, viewModelFactory)
            .get(PromocionesViewModel::class.java)

        // The enter button is hidden while loading or on error, and shown once loaded or empty.
        val buttonView = findViewById<View>(R.id.button_view)
        buttonView.setOnClickListener {
            promocionesViewModel.accept(PromocionesUiEvent.Enter())
        }
        val toolbarView: Toolbar = findViewById(R.id.toolbar_view)
        toolbarView.setNavigationOnClickListener {
            promocionesViewModel.accept(PromocionesUiEvent.Back())
        }
        val yRecyclerView: YRecyclerView = findViewById(R.id.y_recycler_view)
        val promocionesAdapter = PromocionesAdapter(getLayoutInflater())
        yRecyclerView.setAdapter(promocionesAdapter)
        yRecyclerView.setLayoutManager(LinearLayoutManager(this))
        // Pull-to-refresh is off, so the refreshing indicator only reflects loads that the view
        // model starts.
        yRecyclerView.setRefreshingEnabled(false)
        // Sends Retry from the placeholder's button, which the error state labels with try_again.
        yRecyclerView.setDummyButtonListener {
            promocionesViewModel.accept(PromocionesUiEvent.Retry())
        }
        // The view model subscribes directly to the adapter's item events.
        this += promocionesAdapter.events
            .subscribe(promocionesViewModel)
        // Each route event maps to one navigation action; request code 1 here must match the check
        // in onActivityResult.
        this += promocionesViewModel.routeEvents
            .subscribe { routeEvent ->
                when (routeEvent) {
                    is PromocionesRouterEvent.Close -> finish()
                    is PromocionesRouterEvent.OpenEnterScreen -> promocionesIntentDelegate
                        .openEnterPromoCodeScreen(this, 1)
                    is PromocionesRouterEvent.OpenFromJson -> promocionesIntentDelegate
                        .openFromJson(routeEvent.action)
                    is PromocionesRouterEvent.OpenSupport -> promocionesIntentDelegate
                        .openSupport(this, routeEvent.url)
                }
            }
        this += promocionesViewModel.serviceEvents
            .subscribe {
                when (it) {
                    is PromocionesViewState.Loading -> {
                        buttonView.visibility = View.GONE
                        yRecyclerView.setRefreshing(true)
                        yRecyclerView.hideDummy()
                    }
                    is PromocionesViewState.Loaded -> {
                        buttonView.visibility = View.VISIBLE
                        yRecyclerView.setRefreshing(false)
                        yRecyclerView.hideDummy()
                        // The whole item list is replaced and rebound at once.
                        promocionesAdapter.setItems(it.items)
                        promocionesAdapter.notifyDataSetChanged()
                    }
                    is PromocionesViewState.Error -> {
                        buttonView.visibility = View.GONE
                        yRecyclerView.setRefreshing(false)
                        // On error the list area shows the offline placeholder and the enter
                        // button stays hidden.
                        yRecyclerView.showDummy(
                                EmptyDummyItem(
                                        R.drawable.pic_offline,
                                        resources.getString(R.string.no_connection),
                                        resources.getString(R.string.no_connection_description),
                                        resources.getString(R.string.try_again)
                                )
                        )
                    }
                    is PromocionesViewState.Empty -> {
                        // The empty state keeps the enter button visible so a code can still be
                        // added.
                        buttonView.visibility = View.VISIBLE
                        yRecyclerView.setRefreshing(false)
                        yRecyclerView.showDummy(
                                EmptyDummyItem(
                                        R.drawable.promociones_img_empty,
                                        resources.getString(R.string.promociones_empty_title),
                                        resources.getString(R.string.promociones_empty_description)
                                )
                        )
                    }
                }
            }
        // Null after recreation from saved state, so the source screen is passed only on first
        // launch.
        val sourceScreen: String? = if (savedInstanceState == null) {
            intent.getStringExtra(YIntent.ExtraKeys.SOURCE_SCREEN)
        } else {
            null
        }

        promocionesViewModel.accept(PromocionesUiEvent.Init(sourceScreen))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes only when the promo code screen started with code 1 returns RESULT_OK; a
        // cancelled entry leaves the list unchanged.
        if (requestCode == 1
            && resultCode == Activity.RESULT_OK
        ) {
            promocionesViewModel.accept(PromocionesUiEvent.Refresh())
        }
    }
}
