/*
 * Keeps two state flows: the painter state a composable draws and the request the loader uses.
 * Request setters change resize, original-model strategy or content policy. Placeholder and error
 * setters store painter states. Loader events arrive through loaderTarget and pick which stored
 * state is shown. A new placeholder or error replaces the shown state at once if that phase is
 * already on screen.
 */
package com.selmetec.youla.design_compose.component.image

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest
import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest.ContentPolicy
import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest.Resize
import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest.ResizeOriginalModelStrategy

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Stable
internal class ImageAsStateController : ComposeImageAsStateScope {

    /**
     * Both default to transparent colour painters. They are kept while not shown, so the next
     * Start or Failure uses the latest one.
     */
    private var placeholderState = ImageStateVariant.Loading.newStateFromColor(Color.Transparent)
    private var errorState = ImageStateVariant.Error.newStateFromColor(Color.Transparent)
    /**
     * Starts in the loading state, so the placeholder shows before any loader event arrives.
     */
    val contentState = MutableStateFlow(placeholderState)
    val requestState = MutableStateFlow(ImageLoaderRequest())
    val loaderTarget = ImageLoader.LoadTarget.Callback(this::handleEvent)

    /**
     * Swaps the shown state only while an error is shown; otherwise the new state waits for the
     * next Failure.
     */
    private fun updateErrorState(state: ImagePainterState) {
        errorState = state
        contentState.update { oldState ->
            if (oldState.variant == ImageStateVariant.Error) {
                errorState
            } else {
                oldState
            }
        }
    }

    /**
     * A MutableStateFlow drops a value equal to its current one. Content states compare by model,
     * so a second Success for the same model keeps the first bitmap painter.
     */
    private fun handleEvent(event: ImageLoader.LoadResult) {
        when (event) {
            is ImageLoader.LoadResult.Start -> {
                contentState.value = placeholderState
            }
            is ImageLoader.LoadResult.Success -> {
                contentState.value = ImagePainterState(
                    variant = ImageStateVariant.Content,
                    stateIdentity = event.model,
                    painter = BitmapPainter(event.bitmap.asImageBitmap())
                )
            }
            is ImageLoader.LoadResult.Failure -> {
                contentState.value = errorState
            }
        }
    }

    /**
     * Same rule as updateErrorState, for the loading phase.
     */
    private fun updatePlaceholderState(state: ImagePainterState) {
        placeholderState = state
        contentState.update { oldState ->
            if (oldState.variant == ImageStateVariant.Loading) {
                placeholderState
            } else {
                oldState
            }
        }
    }

    /**
     * Copies the request only when the field differs; the two setters below work the same way.
     */
    override fun resize(resize: Resize) {
        requestState.update { oldRequest ->
            if (oldRequest.resize == resize) {
                oldRequest
            } else {
                oldRequest.copy(resize = resize)
            }
        }
    }

    override fun resizeOriginalModel(strategy: ResizeOriginalModelStrategy) {
        requestState.update { oldRequest ->
            if (oldRequest.resizeOriginalModelStrategy == strategy) {
                oldRequest
            } else {
                oldRequest.copy(resizeOriginalModelStrategy = strategy)
            }
        }
    }

    override fun contentPolicy(policy: ContentPolicy) {
        requestState.update { oldRequest ->
            if (oldRequest.contentPolicy == policy) {
                oldRequest
            } else {
                oldRequest.copy(contentPolicy = policy)
            }
        }
    }

    override fun error(painter: Painter) {
        updateErrorState(ImageStateVariant.Error.newStateFromPainter(painter))
    }

    override fun error(color: Color) {
        updateErrorState(ImageStateVariant.Error.newStateFromColor(color))
    }

    override fun placeholder(painter: Painter) {
        updatePlaceholderState(ImageStateVariant.Loading.newStateFromPainter(painter))
    }

    override fun placeholder(color: Color) {
        updatePlaceholderState(ImageStateVariant.Loading.newStateFromColor(color))
    }
}
