/*
 * Feeds a RecyclerView of image picker items from a diffed list. Gallery and camera photos share
 * one preview holder type, and the live camera feed has its own. Clicks on either holder go to the
 * ClickListener, and preview clicks pass the model the holder has when tapped. Attach and detach
 * of the camera holder drive its camera lifecycle, and payload binds update preview holders in
 * place.
 */
package com.selmetec.youla.design.component.image_picker.recycler

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.design.component.image_picker.ImagePickerItemModel
import com.selmetec.youla.design.component.image_picker.ImagePickerLoaderProvider
import java.util.concurrent.Executor

internal class ImagePickerAdapter(
	private val imagePickerLoaderProvider: ImagePickerLoaderProvider,
	private val mainExecutor: Executor,
	private val multipickEnabled: Boolean,
	private val clickListener: ClickListener,
) : ListAdapter<ImagePickerItemModel, RecyclerView.ViewHolder>(ImagePickerItemModel.DiffCallback()) {

	override fun getItemViewType(position: Int): Int {
		// Gallery and Camera share the preview holder, and any other model subtype throws.
		return when (val item = getItem(position)) {
			is ImagePickerItemModel.Gallery -> TYPE_URI_PREVIEW
			is ImagePickerItemModel.Camera -> TYPE_URI_PREVIEW
			is ImagePickerItemModel.CameraViewFinder -> TYPE_VIEW_FINDER
			else -> error("Unknown item $item")
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
		TYPE_URI_PREVIEW -> ImagePickerUriPreviewViewHolder(parent, imagePickerLoaderProvider, multipickEnabled)
			.apply {
				// Listeners are set once per holder, so the model is read from the holder at click
				// time rather than captured at creation.
				itemView.setOnClickListener { v -> onItemClick(this@apply, this@ImagePickerAdapter, v) }
				itemView.setOnLongClickListener { v -> onItemLongClick(this@apply, this@ImagePickerAdapter, v) }
			}

		TYPE_VIEW_FINDER -> ImagePickerCameraFeedViewHolder(parent, mainExecutor)
			.apply {
				itemView.setOnClickListener { v -> onCameraClick(this@ImagePickerAdapter, v) }
				itemView.setOnLongClickListener { v -> onCameraLongClick(this@ImagePickerAdapter, v) }
			}

		else -> error("Unknown viewType $viewType")
	}

	/**
	 * Only the camera feed holder reacts, starting and stopping its camera lifecycle as it scrolls
	 * in and out.
	 */
	override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
		(holder as? ImagePickerCameraFeedViewHolder)?.onAttach()
	}

	override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
		(holder as? ImagePickerCameraFeedViewHolder)?.onDetach()
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The camera feed holder needs no binding, because its content comes from the camera.
		if (holder is ImagePickerUriPreviewViewHolder) {
			when (val item = getItem(position)) {
				is ImagePickerItemModel.Gallery -> holder.bind(item)
				is ImagePickerItemModel.Camera -> holder.bind(item)
				else -> error("UriPreview does not support item $item")
			}
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
		//we should override onBindViewHolder because we can update only viewHolder with type URI_PREVIEW
		val updateData = payloads.firstOrNull() as? ImagePickerItemModel.ItemData
		// Only the first payload is checked. ItemData on a preview holder rebinds just that data,
		// and anything else falls back to a full bind.
		if (updateData != null && holder is ImagePickerUriPreviewViewHolder) {
			holder.bindItemData(updateData, true)
		} else {
			super.onBindViewHolder(holder, position, payloads)
		}
	}

	private fun onItemClick(holder: ImagePickerUriPreviewViewHolder, adapter: ImagePickerAdapter, view: View) {
		val model = holder.model ?: return
		adapter.clickListener.onPress(view, model)
	}

	private fun onItemLongClick(holder: ImagePickerUriPreviewViewHolder, adapter: ImagePickerAdapter, view: View): Boolean {
		// The long click is reported as handled even without a model, so it never also fires a
		// normal click.
		val model = holder.model ?: return true
		return true.apply {
			adapter.clickListener.onLongPress(view, model)
		}
	}

	private fun onCameraClick(adapter: ImagePickerAdapter, view: View) {
		adapter.clickListener.onCameraPress()
	}

	private fun onCameraLongClick(adapter: ImagePickerAdapter, view: View): Boolean {
		return true.apply {
			adapter.clickListener.onCameraLongPress()
		}
	}

	/** Обработка нажатий. Передаются нажатая view и модель элемента */
	interface ClickListener {
		fun onPress(view: View, model: ImagePickerItemModel)

		fun onLongPress(view: View, model: ImagePickerItemModel)

		fun onCameraPress()

		fun onCameraLongPress()
	}

	companion object {
		private const val TYPE_URI_PREVIEW = 0x01
		private const val TYPE_VIEW_FINDER = 0x02
	}
}
