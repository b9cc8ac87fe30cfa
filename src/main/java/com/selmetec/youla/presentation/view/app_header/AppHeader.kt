/*
 * A FrameLayout hosts one header view chosen by the model's mode and islandStyle. init must run
 * first to create the factory; until it does, update finds no factory and hides the view. update
 * rebuilds the child only when the mode or the style changes, otherwise it reuses the existing
 * view holder and only updates it.
 */
package com.selmetec.youla.presentation.view.app_header

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.model.TitleSearchAppBarModel
import io.reactivex.subjects.Subject

class AppHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        const val SHARED_ANIMATION_KEY = "appbar_search"
    }

    sealed class UiEvent : com.selmetec.youla.presentation.events.UIEvent {
        class TitleClick : UiEvent()
        class DebugMenuClick : UiEvent()
        class ProfileClick : UiEvent()
    }

    private var headerData: AppHeaderData? = null
    private var factory: AppHeaderFactory? = null

    fun init(
        imageLoader: ImageLoader,
        clicksSubject: Subject<com.selmetec.youla.presentation.events.UIEvent>
    ) {
        factory = AppHeaderFactory(this, clicksSubject, imageLoader)
    }

    fun update(model: TitleSearchAppBarModel) {
        // A null headerData or a mismatch in mode or islandStyle triggers a rebuild. The same kind
        // of model reuses the current child.
        if (headerData?.isSameType(model) != true) {
            removeAllViews()
            // The result is null when the factory is missing or the mode has no header
            // implementation. In that case no child is added.
            headerData = factory?.create(model)
            headerData?.let { addView(it.viewHolder.itemView) }
        }
        headerData?.viewHolder?.update(model)
        // With no header the whole view is GONE, so unsupported modes take no space.
        visibility = if (headerData == null) GONE else VISIBLE
    }
}
