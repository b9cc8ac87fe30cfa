/*
 * Shows product search results as feed cards on top of ProductCellAdapter. The creation overloads
 * that take a view type build a ProductSearchViewHolder on feed_cell, while those without a type
 * build a plain ProductViewHolder on user_cell. Binding fills a card from the cursor row and works
 * out whether the product is a favourite. It then tags both the card and its favourite button with
 * a FavoriteModel, which actionClickListener reads to route taps to productListener.
 */
package com.selmetec.youla.adapters.lrv;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.database.Projection;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.SortOrder;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.views.NetworkImageView;

public final class ProductSearchAdapter extends ProductCellAdapter {
    public ProductSearchAdapter(Context context, Uri uri, Projection projection, Selection selection, SortOrder sortOrder) {
        super(context, uri, projection, selection, sortOrder);
    }

	@Override
	public ProductViewHolder createProductViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
		return createSearchViewHolder(inflater, parent, viewType);
	}

	@Override
	public LRVCursorPaginatedAdapter.ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent) {
		return createProductViewHolder(inflater, parent);
	}

	@Override
	public LRVCursorPaginatedAdapter.ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
		return createSearchViewHolder(inflater, parent, viewType);
	}

	@Override
	public ProductViewHolder createProductViewHolder(LayoutInflater inflater, ViewGroup parent) {
		// Typeless creation path; only holders from createSearchViewHolder carry the extra views
		// that bindProductViewHolder reads.
		return new ProductViewHolder(inflater.inflate(R.layout.user_cell, parent, false));
	}
	
	public ProductSearchViewHolder createSearchViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
		return new ProductSearchViewHolder(inflater.inflate(R.layout.feed_cell, parent, false));
	}
	
    /**
     * Adds card, date and distance views to the base holder; findViews also fills the inherited
     * image, price, name and favourite fields from feed_cell ids.
     */
    public class ProductSearchViewHolder extends ProductViewHolder {
        public RelativeLayout cardLayout;

        public TextView dateText;
		public TextView distanceText;

        public ProductSearchViewHolder(View v) {
            super(v);
        }

        @Override
        public void findViews(View view) {
            cardLayout=(RelativeLayout) view.findViewById(R.id.card_layout);
            image = (NetworkImageView) view.findViewById(R.id.feed_product_image);
            priceText = (TextView) view.findViewById(R.id.feed_product_price);
            nameText = (TextView) view.findViewById(R.id.feed_product_name);
            favoriteButton = (ImageView) view.findViewById(R.id.feed_product_favorite);

            dateText = (TextView) view.findViewById(R.id.feed_product_date);
			distanceText = (TextView) view.findViewById(R.id.feed_product_distance);
        }
    }

    @Override
    public void bindProductViewHolder(ProductViewHolder holder, YCursor c, int position) {
        // Requires a holder built by createSearchViewHolder; any other ProductViewHolder makes
        // this cast throw.
        ProductSearchViewHolder viewHolder = (ProductSearchViewHolder) holder;

        String productId = c.getString("id");
        // Only the row's first image field is shown.
        String imageUrl = c.getString(Product.FIELDS.IMAGES.get(0));
        String productOwner = c.getString(Product.FIELDS.OWNER_ID);

        int distance = c.getInt("distance");
        // Stays null when showDistance is off, so setText clears any distance left on a reused
        // card.
        String distanceStr = null;
        if(showDistance){
        	distanceStr = TypeFormatter.formatDistance(distance, getShortDistanceLabel(), getLongDistanceLabel());
        }
        viewHolder.distanceText.setText(distanceStr);
        viewHolder.image.load(imageUrl);
        viewHolder.priceText.setText(TypeFormatter.formatPrice(holder.priceText.getContext(), c.getLong("price")));
        viewHolder.nameText.setText(c.getString("name"));
        viewHolder.dateText.setText(TypeFormatter.formatDate(getContext(), c.getLong("date_published")));

        // A product counts as a favourite if the row flag is set or its id is in favoriteIds; for
        // example, a false flag with the id in favoriteIds gives true. This combined value drives
        // the icon, colour, content description and the model.
        boolean field_is_favourite = c.getBoolean("is_favorite");
        boolean isFavourite = false;
        if (favoriteIds != null && favoriteIds.contains(productId))
        {
            isFavourite = true;
        }
        FavoriteModel favoriteModel = new FavoriteModel();
        favoriteModel.productId = productId;
        favoriteModel.isFavorite = (field_is_favourite || isFavourite) ? true : false;
        favoriteModel.ownerId = productOwner;

        viewHolder.cardLayout.setTag(favoriteModel);
        // The favourite button is hidden on the current user's own products.
        if (productOwner.equals(currentUserId)){
            viewHolder.favoriteButton.setVisibility(View.GONE);
        }
        else{
            viewHolder.favoriteButton.setVisibility(View.VISIBLE);
        }
        viewHolder.favoriteButton.setTag(favoriteModel);
        viewHolder.favoriteButton.setOnClickListener(actionClickListener);
        viewHolder.favoriteButton.setImageResource(field_is_favourite || isFavourite ? R.drawable.minicard_favorite_on : R.drawable.minicard_favorite_off);
        viewHolder.favoriteButton.setContentDescription(getContext().getString(field_is_favourite || isFavourite ? R.string.cd_remove_favorite : R.string.cd_add_favorite));

        Resources resources = getContext().getResources();
		if(field_is_favourite || isFavourite)
			holder.favoriteButton.setColorFilter(ResourcesCompat.getColor(resources, R.color.product_cell_star_active, null));
		else
			holder.favoriteButton.setColorFilter(ResourcesCompat.getColor(resources, R.color.product_cell_star_inactive, null));

        viewHolder.cardLayout.setOnClickListener(actionClickListener);
    }

    /**
     * Shared by every card and favourite button; it dispatches on the view id, reads the
     * FavoriteModel tagged during binding, and does nothing when productListener is null.
     */
    private View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch(id) {
                case R.id.card_layout:
                    if (productListener!=null){
                        FavoriteModel favoriteModel = (FavoriteModel) view.getTag();
                        productListener.onProductClick(favoriteModel.productId, favoriteModel.ownerId, null);
                    }
                    break;
                case R.id.feed_product_favorite:
                    if (productListener!=null){
                        FavoriteModel favoriteModel = (FavoriteModel) view.getTag();
                        // Passes the favourite state as it was bound, so the listener receives the
                        // state from before the tap.
                        productListener.onFavoriteClick(favoriteModel.productId, favoriteModel.isFavorite);
                    }
                    break;
            }
        }
    };
}
