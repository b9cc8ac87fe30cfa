/*
 * Shows a horizontal strip of filter baloons that slides down into view or up out of it. update()
 * turns a Filter into a list with FiltersUiHelper, stores the list in waitingChanges and starts a
 * slide. The list reaches the adapter only in applyChanges, which runs when a slide down ends or
 * when a delayed slide up begins. Close-button clicks and adapter clicks merge into one
 * Observable, and ChangeVisibility events report that a slide has finished. The shown and changing
 * flags change only through update and onVisibilityChanged, so callers must report the visible
 * state back.
 */
package com.selmetec.youla.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.recyclerview.BaloonsAdapter
import com.selmetec.youla.animators.ScaleFadeAnimator
import com.selmetec.youla.filters.FiltersUiHelper
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.models.Baloon
import com.selmetec.youla.models.filter.Filter
import com.selmetec.youla.utils.ScreenUtils
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference

class FBaloonsView : ConstraintLayout {
    private val anDuration = 250L
    /**
     * The strip is hidden by moving it 48dp above its laid-out place; showedY of 0 is its normal
     * position.
     */
    private val hiddenY = -ScreenUtils.dpToPx(48).toFloat()
    private var showedY = 0F

    private var isBaloonsShowed = false
    private var baloonsVisibilityChanging = false

    private val helper = FiltersUiHelper()
    private val clicks: PublishSubject<YUIEvent> = PublishSubject.create()
    /**
     * This holds only the latest pending list. A newer update replaces one not yet applied, and
     * getAndSet(null) makes sure each list is applied at most once.
     */
    private val waitingChanges = AtomicReference<List<Baloon>>()
    private val adapter: BaloonsAdapter
    private val root: View
    private val rv: RecyclerView
    private val closeBtn: View
    private val closeBtnGroup: Group

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val picasso = Picasso.with(context)
        val loader = ImageLoader(context, picasso)
        val screenW = ScreenUtils.getScreenWidthInDp(context)

        adapter = BaloonsAdapter(context, screenW, loader).apply { setHasStableIds(false) }

        val view = inflate(context, R.layout.view_baloons_filter, this)
        root = view.findViewById(R.id.root_view)
        // The strip starts in the hidden position.
        root.translationY = hiddenY

        rv = view.findViewById(R.id.baloons_rv)

        rv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The item animations use the same duration as the slide.
        rv.itemAnimator = ScaleFadeAnimator(anDuration.toInt())
        rv.adapter = adapter

        closeBtn = view.findViewById(R.id.close_btn_iv)
        closeBtn.setOnClickListener {
            // close button click event
            clicks.onNext(YUIEvent.Base(-1030))
        }
        closeBtnGroup = view.findViewById(R.id.close_btn_group)
    }

    /**
     * Each call returns a new merged stream. Because clicks is a PublishSubject, subscribers miss
     * any events sent before they subscribe.
     */
    fun clicks(): Observable<YUIEvent> {
        return clicks.mergeWith(adapter.clicks)
    }

    fun update(filter: Filter) {
        val baloons = helper.getBaloons(context, filter)

        val visible = baloons.isNotEmpty()

        // A non-empty list slides the strip down at once. An empty list slides it up after a delay
        // of anDuration (250ms).
        waitingChanges.set(baloons)
        if (visible) {
            slideDown(true)
        } else {
            slideUp(anDuration, true)
        }

        //If there was request for change visibility this value will be overriden
        baloonsVisibilityChanging = visible != isBaloonsShowed
    }

    private var baloonAnimator: ViewPropertyAnimator? = null

    @UiThread
    fun slideDown(notifyClients: Boolean = false) {
        // Cancelling skips the previous animation's end action, so an interrupted slide down
        // neither applies the list nor notifies. The pending list waits for the next slide.
        baloonAnimator?.cancel()
        baloonAnimator = root.animate()
                .translationY(showedY)
                .setDuration(anDuration)
                .setStartDelay(0)
                .withEndAction {
                    applyChanges()
                    if (notifyClients) clicks.onNext(YUIEvent.ChangeVisibility(true))
                }
        baloonAnimator?.start()
    }

    @UiThread
    fun slideUp(delay: Long = 0, notifyClients: Boolean = false) {
        baloonAnimator?.cancel()
        baloonAnimator = root.animate()
                .translationY(hiddenY)
                .setDuration(anDuration)
                .setStartDelay(delay)
                .withStartAction {
                    // The start action runs after the start delay, so the list is swapped as the
                    // hiding begins.
                    applyChanges()
                }
                .withEndAction {
                    if (notifyClients) clicks.onNext(YUIEvent.ChangeVisibility(false))
                }
        baloonAnimator?.start()
    }

    @UiThread
    private fun applyChanges() {
        waitingChanges.getAndSet(null)?.let {
            adapter.setDataset(it)
            // The close button group is hidden when there are zero or one items.
            closeBtnGroup.visibility = if (it.size <= 1) View.GONE else View.VISIBLE
        }
    }

    fun isVisibilityChanging() = baloonsVisibilityChanging
    fun isBaloonsShowed() = isBaloonsShowed

    /**
     * Nothing in this class calls this, so the two flags keep the values update gave them until an
     * outside caller reports the state.
     */
    fun onVisibilityChanged(visible: Boolean) {
        isBaloonsShowed = visible
        baloonsVisibilityChanging = false
    }
}
