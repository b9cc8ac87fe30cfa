/*
 * Shows products in a RecyclerView as cells of a fixed width given at construction. It keeps a
 * product list and a set of favorite ids. addProducts and updateFavorites each replace their
 * collection wholesale and redraw every row. The favorite flag is written into each entity when it
 * is bound, so an entity's flag reflects the favorites set as of its last bind.
 */
package com.selmetec.youla.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.viewholders.RealtyItemViewHolder;
import com.selmetec.youla.models.entity.ProductEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RealtyMapAdapter extends RecyclerView.Adapter<RealtyItemViewHolder> {

    private LayoutInflater layoutInflater;
    private final List<ProductEntity> products;
    private final Set<String> favorites;
    private final View.OnClickListener itemClickListener;
    private int itemWidth;

    public RealtyMapAdapter(LayoutInflater layoutInflater,
                            View.OnClickListener itemClickListener, int width) {
        this.layoutInflater = layoutInflater;
        this.products = new ArrayList<>();
        this.favorites = new HashSet<>();
        this.itemClickListener = itemClickListener;
        this.itemWidth = width;
    }

    @Override
    public RealtyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = layoutInflater.inflate(R.layout.list_item_product_cell_map, parent, false);
        View container = root.findViewById(R.id.item_container);
        // Overrides the width on the container's existing layout params; requestLayout makes the
        // new width take effect.
        container.getLayoutParams().width = itemWidth;
        container.requestLayout();
        return new RealtyItemViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RealtyItemViewHolder realtyItemViewHolder, int position) {
        // set favorite property before binding
        ProductEntity entity = products.get(position);
        entity.setIsFavorite(favorites.contains(entity.getId()));
        realtyItemViewHolder.bind(entity, itemClickListener);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Replaces the whole list rather than appending to it; null leaves the list empty.
     */
    public void addProducts(List<ProductEntity> data) {
        products.clear();
        if (data != null) {
            products.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Ids are matched against entity.getId() at bind time; null clears all favorites.
     */
    public void updateFavorites(List<String> data) {
        favorites.clear();
        if (data != null) {
            favorites.addAll(data);
        }
        notifyDataSetChanged();
    }
}
