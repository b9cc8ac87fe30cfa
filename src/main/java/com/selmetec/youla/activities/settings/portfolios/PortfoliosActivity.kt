/*
 * Hosts the portfolio settings screens. Route events from two injected view models are merged,
 * moved to the main thread and fed to a PortfoliosRouter, which swaps fragments and starts the
 * image picker. Images returned by the picker are passed back into the portfolio view model as
 * picked-image events. Result, permission and saved-state callbacks are forwarded to the picker so
 * it can finish its requests across activity recreation.
 */
package com.selmetec.youla.activities.settings.portfolios

import android.content.Intent
import android.os.Bundle

import androidx.core.util.Pair
import androidx.lifecycle.ViewModelProvider

import com.selmetec.youla.R
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.activities.gallery.IImagePicker
import com.selmetec.youla.activities.gallery.ImagePicker
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.image.ImagePickerActivity
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.utils.ktx.uniqueLazyKey
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.vm.PortfolioVm
import com.selmetec.youla.vm.PortfoliosViewModel
import com.squareup.picasso.Picasso

import dagger.android.HasAndroidInjector

import java.io.File

import javax.inject.Inject

class PortfoliosActivity : BaseActivity(), HasAndroidInjector, ImagePickerActivity {
    @Inject
    lateinit var portfoliosViewModelFactory: ViewModelFactory<PortfoliosViewModel>
    private lateinit var portfoliosVm: PortfoliosViewModel

    @Inject
    lateinit var portfolioViewModelFactory: ViewModelFactory<PortfolioVm>
    private lateinit var portfolioVm: PortfolioVm
    private lateinit var router: PortfoliosRouter
    private lateinit var imagePicker: ImagePicker
    @Inject lateinit var schedulesrFactory: SchedulersFactory
    /**
     * Key under which the route-event subscription is registered with addDisposable.
     */
    private val routeEventSubscriptionKey: String by uniqueLazyKey()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_portfolios)

        // Both view models come from this activity's ViewModelStore, so the same instances survive
        // configuration changes.
        portfolioVm = ViewModelProvider(viewModelStore, portfolioViewModelFactory).get(PortfolioVm::class.java)
        portfoliosVm = ViewModelProvider(viewModelStore, portfoliosViewModelFactory).get(PortfoliosViewModel::class.java)
        // Passing savedInstanceState lets the picker restore the state it stored in
        // onSaveInstanceState.
        imagePicker = ImagePicker(this, Picasso.with(this), contentResolver, 50, savedInstanceState)

        // Must be created before the subscription below, which subscribes the router directly.
        router = PortfoliosRouter(R.id.container, this, imagePicker)
        // Every route event hides the loading overlay first, so the first screen event clears the
        // overlay shown on a fresh start.
        addDisposable(
            routeEventSubscriptionKey,
            portfolioVm.getRouteEvents()
                .mergeWith(portfoliosVm.getRouteEvent())
                .observeOn(schedulesrFactory.main)
                .doOnNext { hideFullScreenLoading() }
                .subscribe(router)
        )
        addDisposable(
            imagePicker
            .subscribeResponse()
            .subscribe(
                { response ->
                    when (response.first) {
                        // A multi-image gallery pick yields a List of files and carries no
                        // position, hence null.
                        IImagePicker.ResponseType.MATISSE_GALLERY -> {
                            portfolioVm.accept(YUIEvent.LocalImagesPicked(null, (response.second as List<File>)))
                        }
                        // Camera and single gallery picks yield a Pair of position and file. A
                        // null position becomes 0, and a null file sends no event at all.
                        IImagePicker.ResponseType.PHOTO_CAMERA, IImagePicker.ResponseType.STANDART_GALLERY -> {
                            val filePair = (response.second as Pair<Int?, File?>)
                            filePair.second?.run {
                                portfolioVm.accept(
                                    YUIEvent.LocalImagesPicked(filePair.first ?: 0, listOf(this))
                                )
                            }
                        }
                    }
                },
                {
                    // picker errors are ignored
                }
            )
        )

        // Empty only on a fresh launch. After recreation the fragment manager already holds
        // restored fragments, so the view model is told this is not a first start and no loading
        // overlay appears.
        val isFirstStart: Boolean = supportFragmentManager.fragments.isEmpty()
        portfoliosVm.initVm(isFirstStart)
        if (isFirstStart) showFullScreenLoading()
    }

    override fun onBackPressed() {
        // Back goes through the router, which pops one fragment or finishes at the root.
        router.accept(RouteEvent.Back())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Forwarded after super so the picker's state is added to the same bundle it receives
        // again in onCreate.
        imagePicker.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker recognises its own request codes and emits the result through
        // subscribeResponse.
        imagePicker.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun imagePicker(): IImagePicker {
        return imagePicker
    }

    override fun getFolder(): String {
        // Names the folder the image picker flow uses for portfolio photos.
        return "portfolio_photos"
    }
}
