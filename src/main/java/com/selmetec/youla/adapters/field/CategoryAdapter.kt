/*
 * Shows a list of categories in a RecyclerView. setData copies a new list in and redraws
 * everything. Each row is inflated into a CategoryViewHolder that shares the handler, image
 * loader, settings and optional click listener, and binding gives every row the same previous
 * category.
 */
package com.selmetec.youla.adapters.field

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.entity.CategoryEntity
import com.selmetec.youla.viewholders.CategoryViewHolder
import com.selmetec.youla.viewholders.ViewHolderSettings

import java.util.ArrayList

class CategoryAdapter(
        private val previous: CategoryEntity?,
        private val handler: Handler,
        private var imageLoader: ImageLoaderProvider,
        private val vhSettings: ViewHolderSettings,
        private val listener: OnCategoryClickListener?)
    : RecyclerView.Adapter<CategoryViewHolder>() {

    /**
     * The adapter's own copy, so later changes to the caller's list don't reach the rows until
     * setData is called again.
     */
    private val dataList = ArrayList<CategoryEntity>()

    fun setData(list: List<CategoryEntity>) {
        dataList.clear()
        dataList.addAll(list)
        // Redraws every row with no item animations; an empty list leaves zero rows.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CategoryViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_main_category, parent, false),
                    vhSettings, listener, handler, imageLoader)

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(dataList[position], previous)
    }

    interface OnCategoryClickListener {
        fun onCategoryClick(category: CategoryEntity)
    }
}
