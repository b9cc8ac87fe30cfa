/*
 * Full-screen photo gallery. open() packs a list of photo strings and a start index into the
 * launch intent, and onCreate inflates the layout, wraps the window's decor view in a
 * DefaultSystemUiSwitch, then sets up the toolbar, optional extra content and a ViewPager.
 * onViewTap flips system UI visibility. While the activity is started, a subscription to the
 * switch slides the toolbar in or out and calls the show/hide hooks subclasses can override.
 */
package ru.am.imageviewer.ui

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager

import com.github.chrisbanes.photoview.OnViewTapListener

import io.reactivex.disposables.Disposable

import ru.am.imageviewer.R
import ru.am.imageviewer.databinding.AmruActivityGalleryBinding
import ru.am.imageviewer.ui.adapter.FullSizePhotoAdapter
import ru.am.imageviewer.util.fadeSlideUp
import ru.am.imageviewer.util.revealSlide
import ru.am.kutils.keyvalue.bundleTo
import ru.am.kutils.startActivity
import ru.am.kutils.sugar.OnPageChangeListener
import ru.am.kutils.sugar.TriAction

open class GalleryActivity : AppCompatActivity(), OnViewTapListener {
    companion object {
        private val TAG = GalleryActivity::class.java.simpleName

        val EXTRA_PHOTOS = "$TAG.EXTRA_PHOTOS"
        val EXTRA_CURRENT_POSITION = "$TAG.EXTRA_CURRENT_POSITION"

        /**
         * Photos are copied into an ArrayList because that is the list type a Bundle stores.
         * currentPosition defaults to 0, the first photo.
         */
        fun open(context: Context, photos: List<String>, currentPosition: Int = 0) {
            context.startActivity(
                GalleryActivity::class.java,
                EXTRA_PHOTOS.bundleTo(ArrayList(photos)),
                EXTRA_CURRENT_POSITION.bundleTo(currentPosition)
            )
        }
    }

    private var currentPosition: Int = 0
    protected lateinit var binding: AmruActivityGalleryBinding

    private lateinit var systemUiSwitch: SystemUiVisibilitySwitch
    private var systemUiSwitchDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.amru_activity_gallery)

        val window = window
        val decorView = window.decorView
        systemUiSwitch = DefaultSystemUiSwitch(decorView)

        initViews()

        // The gallery starts with system UI shown. The switch is only observed from onStart, so
        // toolbar animation follows later changes.
        systemUiSwitch.showSystemUi()
    }

    override fun onStart() {
        super.onStart()
        systemUiSwitchDisposable = systemUiSwitch.observe().subscribe {
            if (it) {
                binding.toolbar.revealSlide()
                showAdditionalContent()
            } else {
                binding.toolbar.fadeSlideUp()
                hideAdditionalContent()
            }
        }
        // On a restart with system UI still hidden, hiding it again re-emits through the fresh
        // subscription, so the toolbar and extra content are hidden to match.
        if (!systemUiSwitch.isSystemUiVisible()) {
            systemUiSwitch.hideSystemUi()
        }
    }

    override fun onStop() {
        // Disposing here stops view animations while stopped. Nulling the field lets the next
        // onStart subscribe anew.
        systemUiSwitchDisposable?.run {
            if (!isDisposed) {
                systemUiSwitchDisposable?.dispose()
                systemUiSwitchDisposable = null
            }
        }
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * No-op hooks. initAdditionalContent runs after the toolbar is set up and before the pager is
     * built.
     */
    protected open fun initAdditionalContent() {
    }

    protected open fun showAdditionalContent() {
    }

    protected open fun hideAdditionalContent() {
    }

    override fun onViewTap(view: View?, x: Float, y: Float) {
        if (systemUiSwitch.isSystemUiVisible()) {
            systemUiSwitch.hideSystemUi()
        } else {
            systemUiSwitch.showSystemUi()
        }
    }

    /**
     * Overridable so subclasses can supply photos from elsewhere than the intent extra.
     */
    protected open fun getPhotos(): List<String> = intent.getStringArrayListExtra(EXTRA_PHOTOS)

    private fun initViews() {
        // A missing extra falls back to 0.
        currentPosition = intent.getIntExtra(EXTRA_CURRENT_POSITION, 0)

        initToolbar(binding.root.findViewById(R.id.toolbar))

        initAdditionalContent()

        initViewPager(binding.vpPhotos, getPhotos())
    }

    private fun initToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_close))
    }

    private fun initViewPager(viewPager: ViewPager, photos: List<String>) {
        viewPager.adapter = FullSizePhotoAdapter(this, photos)
        viewPager.currentItem = currentPosition
        val listener = OnPageChangeListener.onPageChangeListener()
        // onPageScrolled reports the leftmost visible page, so mid-swipe the title shows that
        // page. Position 2 of 5 photos reads as 3 of 5.
        listener.onPageScrolledAction(TriAction<Int, Float, Int> { position, _, _ ->
            title = getString(R.string.template_gallery_title, position + 1, photos.size)
        })
        viewPager.addOnPageChangeListener(listener)
        // The title is set once here because the listener fires only on scrolling.
        title = getString(R.string.template_gallery_title, currentPosition + 1, photos.size)
    }
}
