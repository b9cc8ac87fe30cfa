/*
 * Builds an app bar whose children are chosen by a bit-mask mode: a tinted toolbar, an empty
 * search bar, a read-only filled search bar, an editable filled search bar and a thin separator.
 * update(model) rebuilds the children only when the mode changes, then pushes the menu, title,
 * query text and hint into them. Taps on every child are turned into UI events and pushed into one
 * PublishSubject that callers read through clicks(). slideDown() animates the bar back to y = 0,
 * clearing the children's scroll flags while it runs and restoring snapFlags at the end. Separator
 * visibility follows the elevation lock.
 */
package com.selmetec.youla.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.core.R
import com.selmetec.youla.models.SEARCH
import com.selmetec.youla.models.TitleSearchAppBarModel
import com.selmetec.youla.models.UNKNOWN_MENU_ITEM
import com.selmetec.youla.models.YUIEvent
import com.selmetec.youla.models.allow
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.utils.ScreenUtils
import com.selmetec.youla.base.utils.ktx.click
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class TitleSearchAppBar : AppBarLayout {

    private val layoutInflater = LayoutInflater.from(context)
    private val clicks = PublishSubject.create<UIEvent>()
    /**
     * Starts at -1, so the first update(model) with any other mode triggers a rebuild.
     */
    private var currentMode = -1
    /**
     * While true the separator stays GONE, both on rebuild and in setElevation.
     */
    private var isElevationLocked: Boolean = true
    private val marginPx = ScreenUtils.dpToPx(8)
    private val shadowHeight: Float = ScreenUtils.dpToPxFloat(1f)

    /**
     * Maps toolbar menu item ids to action codes; stays null until a model supplies one, and
     * unmapped items become UNKNOWN_MENU_ITEM.
     */
    private var menuIdToActions: Map<Int, Int>? = null
    /**
     * Set for the length of the slideDown animation so a second call during it is ignored.
     */
    private var slidingNow: Boolean = false
    /**
     * Default scroll, enter-always and snap behaviour for the sections; the XML constructor may
     * replace it with the layout_scrollFlags attribute.
     */
    private var snapFlags: Int = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
            AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
            AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP

    private val backButtonId = R.id.back_navigation_iv
    private val clearSearchId = R.id.clear_search_iv
    private val searchContainerId = R.id.search_container_v

    /**
     * Both filled layouts write these two fields, so they point into whichever filled layout was
     * inflated last.
     */
    private var clearSearchView: View? = null
    private var queryEt: EditText? = null

    /**
     * Used from code, where no XML supplies params, so it sets full width and wrap-content height
     * itself.
     */
    constructor(context: Context?) : this(context, null) {
        layoutParams = AppBarLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Throws on a null context because of the !! calls.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        attrs?.let { attrs ->
            context!!.obtainStyledAttributes(attrs,
                    R.styleable.AppBarLayout_Layout
            ).apply {
                snapFlags = getInt(R.styleable.AppBarLayout_Layout_layout_scrollFlags,
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP)
                // The typed array must be recycled once the flag is read.
                recycle()
            }
        }
    }

    /**
     * True while the bar has moved up by less than the separator height.
     */
    fun isExpanded() = y > -shadowHeight

    /**
     * Inflated once on first use and reused across every rebuild; a tap on its container emits a
     * Search event.
     */
    private val emptySearch: View by lazy {
        layoutInflater.inflate(R.layout.app_bar_empty_search, this, false).apply {
            findViewById<ImageView>(R.id.search_ic_iv).setImageResource(R.drawable.ic_search)
            findViewById<View>(searchContainerId).click(clickHandler)
        }
    }

    /**
     * Read-only variant: the query field takes no keyboard input or focus, so a tap on it only
     * emits Search through clickHandler.
     */
    private val filledSearch: View by lazy {
        layoutInflater.inflate(R.layout.app_bar_filled_search, this, false).apply {
            findViewById<View>(searchContainerId).also {
                it.click(clickHandler)
                it.isFocusable = true
            }
            clearSearchView = findViewById<View>(clearSearchId)?.apply { isVisible = true }
            queryEt = findViewById<EditText>(R.id.query_et)?.apply {
                inputType = InputType.TYPE_NULL
                isFocusable = false
                isFocusableInTouchMode = false
                isClickable = false
                isCursorVisible = false
                keyListener = null
            }
            queryEt?.click(clickHandler)
            // The clear icon shows only while the query holds non-blank text.
            queryEt?.addTextChangedListener(
                    afterTextChanged = { clearSearchView?.isVisible = it.toString().isNotBlank() }
            )
            findViewById<View>(backButtonId).click(clickHandler)
            findViewById<View>(clearSearchId).click(clickHandler)
        }
    }

    /**
     * Second inflation of the same layout with an editable query field; it also makes the app bar
     * itself focusable and clickable.
     */
    private val filledSearchEditable: View by lazy {
        layoutInflater.inflate(R.layout.app_bar_filled_search, this, false).apply {
            queryEt = findViewById<EditText>(R.id.query_et)
            clearSearchView = findViewById<View>(clearSearchId)
            findViewById<View>(searchContainerId)
            this@TitleSearchAppBar.isFocusable = true
            this@TitleSearchAppBar.isFocusableInTouchMode = true
            this@TitleSearchAppBar.isClickable = true
            queryEt?.addTextChangedListener(
                    afterTextChanged = { clearSearchView?.isVisible = it.toString().isNotBlank() }
            )
            findViewById<View>(backButtonId).click(clickHandler)
            findViewById<View>(clearSearchId).click(clickHandler)

        }
    }

    /**
     * Menu taps go through menuClick; the navigation icon emits Back and turns the toolbar
     * background white.
     */
    private val toolbar: TintToolbar by lazy {
        TintToolbar(context).apply {
            navigationIcon = AppCompatResources.getDrawable(context, R.drawable.ic_back_accent)
            setOnMenuItemClickListener { menuItem -> menuClick(menuItem) }
            setColor(ContextCompat.getColor(context, R.color.accent))
            setNavigationOnClickListener {
                clicks.onNext(BaseUiEvent.Back())
                setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }
        }
    }

    private val separatorView: View by lazy {
        View(context).apply { setBackgroundResource(R.color.separator) }
    }

    /**
     * Shared by the search views; getEvent turns the tapped view id into an event.
     */
    private val clickHandler = { v: View -> clicks.onNext(getEvent(v.id)) }

    /**
     * Returns true so the menu treats the tap as handled; the SEARCH code becomes a Search event,
     * any other code an Empty event carrying that code.
     */
    private fun menuClick(menuItem: MenuItem): Boolean {
        val itemId = menuIdToActions?.get(menuItem.itemId) ?: UNKNOWN_MENU_ITEM
        val event = if (itemId == SEARCH) YUIEvent.Search() else YUIEvent.Empty(itemId)
        clicks.onNext(event)
        return true
    }

    /**
     * Removes all children and adds them back in a fixed order: toolbar, empty search, filled
     * search, editable search, then the separator last. Each mode bit is checked on its own, so
     * several sections can be shown at once.
     */
    private fun update() {
        removeAllViews()

        val hasHiddenToolbar = currentMode.allow(HIDDEN_TOOLBAR)
        if (currentMode.allow(TOOLBAR)) {
            toolbar.visibility = View.VISIBLE
            this.addView(toolbar)
            setScrollFlag(toolbar, snapFlags)
        }
        if (currentMode.allow(EMPTY_SEARCH)) {
            // With a hidden toolbar the empty search sits flush at the top; otherwise it gets the
            // 8dp margin as top padding.
            val top = if (hasHiddenToolbar) 0 else marginPx
            this.addView(emptySearch)
            emptySearch.apply {
                visibility = View.VISIBLE
                setPadding(paddingLeft, top, paddingRight, paddingBottom)
                setScrollFlag(this, snapFlags)
            }
        }
        if (currentMode.allow(FILLED_SEARCH)) {
            filledSearch.visibility = View.VISIBLE
            this.addView(filledSearch)
            setScrollFlag(filledSearch, snapFlags)
        }

        if (currentMode.allow(FILLED_SEARCH_EDITABLE)) {
            // Clears the query before the editable layout is shown; unlike the other sections it
            // gets no scroll flag here or in updateViewsFlags.
            queryEt?.text = null
            filledSearchEditable.visibility = View.VISIBLE
            filledSearchEditable.isClickable = false
            filledSearchEditable.isFocusable = false
            filledSearchEditable.isFocusableInTouchMode = false
            this.addView(filledSearchEditable)
        }

        // The separator is one shadowHeight tall; with a hidden toolbar it takes no scroll flags,
        // otherwise it scrolls away with the bar.
        val layoutParams = AppBarLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                shadowHeight.toInt()
        )
        // 0 means no scroll flags: the separator stays in place
        val flag = if (hasHiddenToolbar) 0 else AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        layoutParams.scrollFlags = flag
        separatorView.layoutParams = layoutParams
        separatorView.visibility = if (isElevationLocked) View.GONE else View.VISIBLE
        addView(separatorView)
        // Returns true, so touches that reach the bar itself are consumed here.
        setOnTouchListener { _, _ -> true }
    }

    fun clicks(): Observable<UIEvent> = clicks

    /**
     * Ignores the passed value and does not call super; it only re-applies the separator
     * visibility for the current lock.
     */
    override fun setElevation(elevation: Float) {
        separatorView.visibility = if (isElevationLocked) View.GONE else View.VISIBLE
    }

    /**
     * Menu map and menu are replaced only when the model gives non-null values, so null keeps the
     * previous ones. The text becomes the toolbar title in toolbar mode and the query in either
     * filled mode, while the hint is always set, even to null.
     */
    fun update(model: TitleSearchAppBarModel) {
        if (currentMode != model.mode) {
            currentMode = model.mode
            update()
        }
        if (currentMode.allow(TOOLBAR)) {
            val menuToActions = model.menuToActionMap
            if (menuToActions != null) menuIdToActions = menuToActions
            val menuId = model.menu
            if (menuId != null) {
                toolbar.apply {
                    menu?.clear()
                    inflateMenu(menuId)
                    tint()
                }

            }
            model.text?.let { text -> toolbar.title = text }
        }
        if (model.text != null
                && (currentMode.allow(FILLED_SEARCH) || currentMode.allow(FILLED_SEARCH_EDITABLE))
        ) {
            queryEt?.setText(model.text)
        }
        queryEt?.hint = model.hint
    }

    /**
     * Changes separator visibility only when the lock really changes.
     */
    fun updateElevationLock(lock: Boolean) {

        if (isElevationLocked != lock) {
            separatorView.visibility = if (lock) {
                View.GONE
            } else {
                View.VISIBLE
            }
            isElevationLocked = lock
        }
    }

    /**
     * Only flips the flag; the separator appears on the next setElevation or rebuild.
     */
    fun unlockElevation() {
        isElevationLocked = false
    }


    private fun getEvent(viewId: Int): UIEvent {
        return when {
            // Both the container and the query field count as a search tap; any other unknown id
            // becomes Empty(-404).
            viewId == searchContainerId || viewId == R.id.query_et -> YUIEvent.Search()
            viewId == backButtonId -> BaseUiEvent.Back()
            viewId == clearSearchId -> YUIEvent.ClearSearch()
            else -> YUIEvent.Empty(-404)
        }
    }

    fun slideDown() {
        if (slidingNow) {
            return
        }
        slidingNow = true

        // Moves the bar to y = 0 over 150 ms; the sections have no scroll flags until the end
        // action puts snapFlags back and clears slidingNow.
        ViewCompat.animate(this).apply {
            y(0f)
            setDuration(150L)
            withStartAction { updateViewsFlags(0) }
            withEndAction {
                updateViewsFlags(snapFlags)
                slidingNow = false
            }
        }.start()
    }

    fun isSlidingNow() = slidingNow

    /**
     * Posted, so the flags change on a later pass of the message loop rather than inside the
     * animation callback. Only the toolbar, empty search and read-only filled search are updated.
     */
    private fun updateViewsFlags(flag: Int) = post {
        if (currentMode.allow(TOOLBAR)) {
            setScrollFlag(toolbar, flag)
        }
        if (currentMode.allow(EMPTY_SEARCH)) {
            setScrollFlag(emptySearch, flag)
        }
        if (currentMode.allow(FILLED_SEARCH)) {
            setScrollFlag(filledSearch, flag)
        }
    }

    /**
     * Expects AppBarLayout.LayoutParams and throws ClassCastException otherwise; setting the
     * params again makes the view request a new layout.
     */
    private fun setScrollFlag(view: View, flag: Int) {
        (view.layoutParams as AppBarLayout.LayoutParams).let {
            it.scrollFlags = flag
            view.layoutParams = it
        }
    }

    // Mode bits checked with allow()
    private companion object {
        /**
         * Distinct powers of two, so modes can be combined; for example TOOLBAR or FILLED_SEARCH
         * gives 10.
         */
        const val HIDDEN_TOOLBAR = 1
        const val TOOLBAR = 2
        const val EMPTY_SEARCH = 4
        const val FILLED_SEARCH = 8
        const val FILLED_SEARCH_EDITABLE = 16
    }
}
