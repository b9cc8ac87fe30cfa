/*
 * Shows a live CameraX preview in a RecyclerView item by making the holder its own LifecycleOwner
 * and binding the camera to it. Its state is the lower of its own attach/detach state and the
 * host's state. The preview therefore runs only while the item is attached and the host is
 * started. A host observer recomputes that state on every host event and binds the camera on each
 * ON_START.
 */
package com.selmetec.youla.design.component.image_picker.recycler

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.ktx.getLayoutInflater
import com.google.common.util.concurrent.ListenableFuture
import timber.log.Timber
import java.util.concurrent.Executor

@SuppressLint("UnsafeOptInUsageError")
internal class ImagePickerCameraFeedViewHolder(
	parent: ViewGroup,
	mainExecutor: Executor,
) : RecyclerView.ViewHolder(parent.context.getLayoutInflater().inflate(R.layout.image_picker_camera_feed_item, parent, false)),
	LifecycleOwner {

	private val hostOwner: LifecycleOwner
	private val lifecycleRegistry: LifecycleRegistry
	private var lifecycleState: State = State.INITIALIZED
	private val hostObserver: LifecycleEventObserver
	private val previewView: PreviewView = itemView.findViewById(R.id.viewfinder)

	init {
		// The item's context must itself be a LifecycleOwner, or this cast throws.
		hostOwner = itemView.context as LifecycleOwner
		lifecycleRegistry = LifecycleRegistry(this)
		hostObserver = LifecycleEventObserver { _, event ->
			updateState(lifecycleState)
			if (event == Event.ON_START) bindCamera(mainExecutor)
		}
		// Adding the observer replays host events up to the host's current state, so a started
		// host triggers bindCamera already here.
		hostOwner.lifecycle.addObserver(hostObserver)

		dispatchEvent(Lifecycle.Event.ON_CREATE)
	}

	override val lifecycle: Lifecycle
		get() = lifecycleRegistry

	private fun dispatchEvent(event: Lifecycle.Event) {
		updateState(event.targetState)
	}

	private fun updateState(localState: State) {
		lifecycleState = localState
		val currentState = hostOwner.lifecycle.currentState
		// For example, local RESUMED with the host at CREATED gives CREATED, which keeps the
		// camera stopped.
		val finalState = State.values()[minOf(localState.ordinal, currentState.ordinal)]
		lifecycleRegistry.currentState = finalState
	}

	private fun bindCamera(mainExecutor: Executor) {
		val cameraProviderFuture = ProcessCameraProvider.getInstance(itemView.context)
		cameraProviderFuture.addListener({ bindCameraUseCases(cameraProviderFuture, this) }, mainExecutor)
	}

	private fun bindCameraUseCases(future: ListenableFuture<ProcessCameraProvider>, holder: ImagePickerCameraFeedViewHolder) {
		try {
			val cameraProvider = future.get()
			val useCases = Preview.Builder().build().apply {
				setSurfaceProvider(holder.previewView.surfaceProvider)
			}
			var selector = CameraSelector.DEFAULT_BACK_CAMERA
			// Falls back to a default selector when the device has no back camera.
			if (!cameraProvider.hasCamera(selector)) {
				selector = CameraSelector.Builder().build()
			}
			// Clears every use case bound on the process-wide provider before binding to this
			// holder.
			cameraProvider.unbindAll()
			cameraProvider.bindToLifecycle(holder, selector, useCases)
		} catch (e: Exception) {
			Timber.e(e, "ImagePicker-ViewFinder :: Failed to bind CameraX or its usecases")
		}
	}

	fun onAttach() {
		dispatchEvent(Event.ON_START)
		dispatchEvent(Event.ON_RESUME)
		// Re-adding after onDetach replays host events, delivering ON_START again and rebinding
		// the camera.
		hostOwner.lifecycle.addObserver(hostObserver)
	}

	fun onDetach() {
		dispatchEvent(Event.ON_PAUSE)
		dispatchEvent(Event.ON_STOP)
		// Without the observer, a host ON_START cannot rebind the camera while the item is
		// detached.
		hostOwner.lifecycle.removeObserver(hostObserver)
	}
}
