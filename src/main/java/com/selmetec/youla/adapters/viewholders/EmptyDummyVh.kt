/*
 * Shows an EmptyDummyItem. Views are looked up once when the holder is built, and bind fills each
 * view and hides the parts that the item leaves empty.
 */
package com.selmetec.youla.adapters.viewholders

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.presentation.adapters.dummy.NO_DRAWABLE

/**
 * Holder of the lrv_dummy_view layout for the older lists' [EmptyDummyItem]. It has no processor,
 * so its button sends nothing.
 */
class EmptyDummyVh(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * These lookups run once per holder, so bind can run again on reuse without searching the view
     * tree.
     */
    private val imageView: ImageView = view.findViewById(R.id.dummy_imageView)
    private val titleView: TextView = view.findViewById(R.id.dummyTitle_textView)
    private val descriptionView: TextView = view.findViewById(R.id.dummyDescription_textView)
    private val button: Button = view.findViewById(R.id.dummyButton_button)

    fun bind(item: EmptyDummyItem) {
        // Either value hides the picture, and 0 is never a valid resource id.
        if (item.imageRes == NO_DRAWABLE || item.imageRes == 0) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(item.imageRes)
        }
        titleView.text = item.title
        // Blank text such as a single space hides the title, just as empty text does.
        titleView.visibility = if (item.title.isBlank()) View.GONE else View.VISIBLE
        descriptionView.text = item.description
        descriptionView.visibility = if (item.description.isBlank()) View.GONE else View.VISIBLE
        button.text = item.buttonText
        // The button is hidden only for null or empty text; a blank text such as a single space
        // still shows it.
        button.visibility = if (item.buttonText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
