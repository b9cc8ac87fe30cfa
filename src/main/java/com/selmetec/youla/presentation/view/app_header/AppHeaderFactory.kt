/*
 * Maps a model's mode to a header view holder that pushes its click events into clicksSubject
 * through onNext. The result is wrapped in AppHeaderData together with the mode and islandStyle,
 * which lets AppHeader decide later whether to rebuild.
 */
package com.selmetec.youla.presentation.view.app_header

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.TitleSearchAppBarModel
import com.selmetec.youla.presentation.model.TitleSearchAppBarType
import io.reactivex.subjects.Subject

class AppHeaderFactory(
    private val rootView: ViewGroup,
    private val clicksSubject: Subject<UIEvent>,
    private val imageLoader: ImageLoader
) {
    fun create(model: TitleSearchAppBarModel): AppHeaderData? {
        val viewHolder = when(model.mode) {
            TitleSearchAppBarType.Header ->
                AppHeaderImpl(rootView, clicksSubject::onNext, imageLoader)
            // Both search modes use AppHeaderWithSearchImpl with the model's islandStyle. They
            // differ only in the second argument, which is false here and true for
            // HeaderWithAnimatedSearch.
            TitleSearchAppBarType.HeaderWithSearch ->
                AppHeaderWithSearchImpl(model.islandStyle,
                    false,
                    rootView,
                    clicksSubject::onNext,
                    imageLoader
                )
            TitleSearchAppBarType.HeaderWithAnimatedSearch ->
                AppHeaderWithSearchImpl(model.islandStyle,
                    true,
                    rootView,
                    clicksSubject::onNext,
                    imageLoader
                )
            else -> null
        }
        // Any other mode gives a null view holder and therefore null data, which makes AppHeader
        // remove its content and hide itself.
        return viewHolder?.let { AppHeaderData(viewHolder, model.mode, model.islandStyle) }
    }
}
