/*
 * Turns route events from the portfolio view models into navigation. Back pops one fragment, or
 * finishes the activity at the root. Photo events are delegated to the image picker, and the
 * photo-watch event starts a viewer activity. Screen events add the list or settings fragment to
 * the container, each with a back-stack entry.
 */
package com.selmetec.youla.activities.settings.portfolios

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.selmetec.youla.activities.gallery.ImagePicker
import com.selmetec.youla.activities.photo.PhotoWatchActivity
import com.selmetec.youla.fragments.BaseFragment
import com.selmetec.youla.fragments.PortfolioSettingsFragment
import com.selmetec.youla.fragments.portfolio.PortfoliosListFragment
import com.selmetec.youla.models.RouteEvent

import io.reactivex.functions.Consumer

class PortfoliosRouter(private val containerId: Int,
                       private val activity: PortfoliosActivity,
                       private val imagePicker: ImagePicker) : Consumer<RouteEvent>{
    private val fragmentManager : FragmentManager
    private val PORTFOLIOS: String = "portfolios"
    private val PORTFOLIO = "portfolio"

    init{
        fragmentManager = activity.supportFragmentManager!!
    }

    override fun accept(t: RouteEvent) {
        when (t){
            is RouteEvent.Back -> {
                // With two entries, Back pops to one; with one entry, it finishes the activity, so
                // the first screen is never popped into an empty container.
                if (fragmentManager!!.backStackEntryCount>1) fragmentManager!!.popBackStack()
                else activity.finish()
            }
            is RouteEvent.PhotoFromCamera ->{
                imagePicker.getPhotoFromCamera(t.position)
            }
            is RouteEvent.PhotoFromGallery ->{
                // A limit of 1 picks a single photo for a given position; any other limit opens
                // multi-select with that count as its maximum.
                if (t.maxPhotosCount == 1) imagePicker.getPhotoFromGallery(t.position)
                else imagePicker.openGalleryForMultipleImages(t.maxPhotosCount)
            }
            is RouteEvent.PortfolioPhotoWatchScreen ->{
                // This viewer takes no watch type: it only pages through the photos.
                PhotoWatchActivity.startWithPhotos( activity,
                    ArrayList(t.images),
                    t.index)
            }
            is RouteEvent.PortfoliosScreen -> {
                addFragment(PortfoliosListFragment(), PORTFOLIOS)
            }
            is RouteEvent.PortfolioScreen ->{
                addFragment(PortfolioSettingsFragment.getInstance(t.categoryId, t.categoryName), PORTFOLIO)
            }
            else -> {}
        }
    }

    private fun addFragment(fragment: BaseFragment, tag: String){
        val transaction = fragmentManager.beginTransaction()
        // The first fragment is added without an open transition, so only later screens animate
        // in.
        if (fragmentManager.backStackEntryCount>0){
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        }
        transaction.add(containerId, fragment, tag)
        // Every added fragment gets a back-stack entry, which the Back count above depends on.
        transaction.addToBackStack(null)
        // Allows the commit even after the activity has saved its state, since route events may
        // arrive at any time; such a transaction may not be restored.
        transaction.commitAllowingStateLoss()
    }
}
