package com.vk.mvi.core

import android.os.Bundle
import android.view.View

import androidx.annotation.AnyThread

import com.vk.mvi.core.data.MviAction
import com.vk.mvi.core.data.MviRender
import com.vk.mvi.core.data.MviState
import com.vk.mvi.core.data.MviViewState
import com.vk.mvi.core.internal.executors.ThreadType
import com.vk.mvi.core.markers.MainThread
import com.vk.mvi.core.plugin.MviRenderExtension
import com.vk.mvi.core.view.MviContent

/**
 * onCreateContent may run on any thread; the other callbacks are main-thread only.
 */
interface MviViewController<F : MviFeature<VS, A>, VS : MviViewState, A : MviAction> :
  MviRenderExtension {

  /**
   * Feature, that holds state.
   */
  val feature: F?

  /**
   * Create content for view controller.
   */
  @AnyThread
  fun onCreateContent(): MviContent

  /**
   * Create feature.
   *
   * @param bundle arguments of view controller
   * @param savedState restore prev feature state.
   */
  @MainThread
  fun onCreateFeature(bundle: Bundle, savedState: MviState?): F

  /**
   * Method is called when the feature was created, the view controller is ready to use it.
   *
   * @param feature owner
   */
  @MainThread
  fun onAttachToFeature(feature: F) {}

  /**
   * Bind view state.
   */
  @MainThread
  fun onBindViewState(state: VS, view: View)

  @MainThread
  fun sendAction(action: A) {
    // feature is nullable, so an action sent before the feature exists is dropped without notice.
    feature?.sendAction(action)
  }

  @MainThread
  fun sendAction(vararg actions: A) {
    feature?.sendAction(*actions)
  }


  /**
   * These overrides only add the MainThread marker; behaviour stays that of MviRenderExtension.
   */
  @MainThread
  override fun <T> ViewProperty<T>.bindOnce(observer: (T) -> Unit) {
    ThreadType.assert(ThreadType.MAIN)
    bindTo(viewOwner, observer)
  }

  @MainThread
  override fun <R : MviRender<out MviState>> ViewScene<R>.renderWith(observer: (R) -> Unit) {
    ThreadType.assert(ThreadType.MAIN)
    render(viewOwner, observer)
  }

}
