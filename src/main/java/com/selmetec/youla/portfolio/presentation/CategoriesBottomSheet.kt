/*
 * Shows a bottom sheet dialog listing portfolio categories, each row with a title and an icon
 * loaded through ImageLoader. The dialog's selectRelay is passed through the adapter to every view
 * holder, so tapping a row pushes that CategoryPortfolio into it. The close icon dismisses the
 * dialog and emits Unit on closeRelay. Callers fill the list with setItems, which replaces the
 * adapter contents wholesale, and each icon request is sized to its view, waiting for layout when
 * that size is not yet settled.
 */
package com.selmetec.youla.portfolio.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.design.legacy.bottomsheet.BaseBottomSheetDialog
import com.selmetec.youla.portfolio.R
import com.selmetec.youla.portfolio.presentation.model.CategoryPortfolio
import io.reactivex.functions.Consumer

internal class CategoriesBottomSheet constructor(context: Context, imageLoader: ImageLoader) : BaseBottomSheetDialog<CategoryPortfolio>(context) {

  private val adapter: CategoriesAdapter

  init {
    val root = View.inflate(context, R.layout.bottom_sheet_categories, null)

    // selectRelay and layoutInflater come from the base dialog, and the adapter has to exist here
    // because the RecyclerView below is given it.
    adapter = CategoriesAdapter(selectRelay, imageLoader, layoutInflater)

    root.findViewById<ImageView>(R.id.close_iv)
        .setOnClickListener { onCloseClick(it) }

    root.findViewById<RecyclerView>(R.id.recycler_view).apply {
      this.adapter = this@CategoriesBottomSheet.adapter
      this.layoutManager = LinearLayoutManager(context)
      // The divider decoration is added only if the drawable resolves; otherwise the list shows no
      // separators.
      ContextCompat.getDrawable(context, com.selmetec.youla.base.design_resources.R.drawable.layer_divider_horizontal_offset_72)
          ?.let { this.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply { setDrawable(it) }) }
    }

    setContentView(root)
  }

  private fun onCloseClick(view: View) {
    // The dialog is dismissed before the close event is emitted on closeRelay.
    dismiss()
    closeRelay.accept(Unit)
  }

  fun setItems(items: List<CategoryPortfolio>) {
    adapter.setItems(items)
  }

  private class CategoriesAdapter constructor(
      private val clickConsumer: Consumer<CategoryPortfolio>,
      private val imageLoader: ImageLoader,
      private val layoutInflater: LayoutInflater)
    : RecyclerView.Adapter<CategoriesBottomSheetViewHolder>() {

    private val items: MutableList<CategoryPortfolio> = ArrayList()

    override fun onBindViewHolder(holder: CategoriesBottomSheetViewHolder, position: Int) {
      holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesBottomSheetViewHolder {
      val view = layoutInflater.inflate(R.layout.bottom_sheet_categories_item, parent, false)

      return CategoriesBottomSheetViewHolder(clickConsumer, imageLoader, view)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the whole list and redraws every row; passing an empty list clears the sheet.
     */
    fun setItems(items: List<CategoryPortfolio>) {
      this.items.clear()
      this.items.addAll(items)
      notifyDataSetChanged()
    }

  }

  private class CategoriesBottomSheetViewHolder constructor(
      private val clickConsumer: Consumer<CategoryPortfolio>,
      private val imageLoader: ImageLoader,
      view: View)
    : RecyclerView.ViewHolder(view) {
    private val titleView: TextView = view.findViewById(R.id.title_tv)
    private val iconView: ImageView = view.findViewById(R.id.icon_iv)

    fun bind(item: CategoryPortfolio) {
      titleView.text = item.category.title

      // Размеры иконки уже известны — грузим сразу, иначе ждём layout
      if (!ViewCompat.isLaidOut(iconView) && iconView.width > 0 && iconView.height > 0) {
        imageLoader.load(
            item.category.iconUrl,
            ImageLoader.LoadTarget.ImageView(iconView),
            imageLoader.makeRequest().apply {
              resize(iconView.width, iconView.height)
              resizeOriginalModel(true)
            })
      } else if (!iconView.isLaidOut || iconView.isLayoutRequested) {
        iconView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
          override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // The listener removes itself first, so later layout passes do not start more loads
            // for this item.
            v.removeOnLayoutChangeListener(this)

            imageLoader.load(
                item.category.iconUrl,
                ImageLoader.LoadTarget.ImageView(iconView),
                imageLoader.makeRequest().apply {
                  resize(v.width, v.height)
                  resizeOriginalModel(true)
                })
          }
        })
      } else {
        imageLoader.load(
            item.category.iconUrl,
            ImageLoader.LoadTarget.ImageView(iconView),
            imageLoader.makeRequest().apply {
              resize(iconView.width, iconView.height)
              resizeOriginalModel(true)
            })
      }

      // The click listener is set again on each bind, so a recycled holder reports the item it
      // currently shows.
      itemView.setOnClickListener { onItemClick(this, item, it) }
    }

    companion object {
      /**
       * Forwards the tapped item to the consumer, which is the dialog's selectRelay.
       */
      private fun onItemClick(holder: CategoriesBottomSheetViewHolder, portfolio: CategoryPortfolio, view: View) {
        holder.clickConsumer.accept(portfolio)
      }
    }
  }

}
