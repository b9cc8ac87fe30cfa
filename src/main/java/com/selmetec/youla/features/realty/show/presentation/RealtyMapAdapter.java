/*
 * Supplies RealtyItemViewHolder cards to a RecyclerView from its own product list and a set of
 * favourite ids. addProducts and updateFavorites each replace their whole collection and then call
 * notifyDataSetChanged. onBindViewHolder writes the favourite flag onto each product from the id
 * set just before binding, so cards follow the latest updateFavorites call. Every card's root
 * container is set to the fixed itemWidth given to the constructor.
 */
package com.selmetec.youla.features.realty.show.presentation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.data.model.product.ProductEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RealtyMapAdapter extends RecyclerView.Adapter<RealtyItemViewHolder> {
    private final LayoutInflater inflater;
    private final List<ProductEntity> products;
    private final Set<String> favoriteIds;
    private final View.OnClickListener clickListener;
    private final int itemWidth;
    private final ImageLoader imageLoader;

    public RealtyMapAdapter(LayoutInflater inflater, View.OnClickListener clickListener, int itemWidth, ImageLoader imageLoader) {
        this.inflater = inflater;
        this.products = new ArrayList<>();
        this.favoriteIds = new HashSet<>();
        this.clickListener = clickListener;
        this.itemWidth = itemWidth;
        this.imageLoader = imageLoader;
    }

    /**
     * Replaces rather than appends: the list is cleared first, and a null argument leaves it
     * empty.
     */
    public void addProducts(List<ProductEntity> products) {
        this.products.clear();
        if (products != null) {
            this.products.addAll(products);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        this.products.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Ids go into a set, so duplicates collapse and each lookup in onBindViewHolder is a hash
     * check.
     */
    public void updateFavorites(List<String> favorites) {
        this.favoriteIds.clear();
        if (favorites != null) {
            this.favoriteIds.addAll(favorites);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RealtyItemViewHolder holder, int position) {
        ProductEntity product = products.get(position);
        // This sets the flag on the product object itself, which is shared with whoever passed it
        // to addProducts.
        product.setIsFavorite(favoriteIds.contains(product.getId()));
        holder.bind(product, clickListener);
    }

    @Override
    public RealtyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_product_cell_map, parent, false);
        View container = view.findViewById(R.id.root_container);
        // The width goes on the inner root container, not the inflated root view, and
        // requestLayout makes the new width take effect.
        container.getLayoutParams().width = itemWidth;
        container.requestLayout();
        return new RealtyItemViewHolder(view, imageLoader);
    }
}
