/*
 * Lists similar products as tiles. setData replaces the whole list and keeps the sim qid from its
 * meta. onBindViewHolder stamps each product with its 1-based position and hands it, with that
 * qid, to a ViewHolder, which fills in the discount badge, prices, favorite heart, name and photo
 * and forwards clicks. Both click listeners are copied into each ViewHolder when it is created, so
 * set them before the list first lays out; setting them later only reaches holders created
 * afterwards.
 */
package com.selmetec.youla.adapters.product;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.interfaces.OnFavoriteClickListener;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.loader.data.ProductSimilarsMeta;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.design.view.discount.DiscountBadgeView;

import java.util.ArrayList;
import java.util.List;

public class ProductSimilarsAdapter extends RecyclerView.Adapter<ProductSimilarsAdapter.ViewHolder> {
	private List<ProductEntity> data;
	private LayoutInflater inflater;
	private OnProductClickListener clickListener;
	private OnFavoriteClickListener favClickListener;
	private ImageLoaderProvider imageLoader;
	/**
	 * Sim qid of the current list: "" when setData got no meta, and left unchanged by a call with
	 * a null pair or a null product list.
	 */
	private String simQuid;

	public ProductSimilarsAdapter(LayoutInflater inflater, Context context, ImageLoaderProvider imageLoader) {
		this.inflater = inflater;
		this.data = new ArrayList<>();

		YApplication.getApplication(context).getAccountManager().getUserId();

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();

		Point size = new Point();
		display.getSize(size);
		int width = size.x;
		int imageWidth = width / 2;

		this.imageLoader = imageLoader;

	}

	public void setClickListener(OnProductClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setFavClickListener(OnFavoriteClickListener favClickListener) {
		this.favClickListener = favClickListener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The listeners are captured here and are never updated in an existing holder.
		return new ProductSimilarsAdapter.ViewHolder(
				inflater.inflate(R.layout.item_product_tile, parent, false),
				clickListener, favClickListener, imageLoader);

	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		ProductEntity product = data.get(position);
		// Writes the 1-based position into the entity itself, so the first tile's product gets
		// offset 1.
		product.setOffset(position + 1);
		holder.bindProduct(product, simQuid);
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	public void setData(Pair<ProductSimilarsMeta, List<ProductEntity>> productList) {
		// The list is cleared first, so a null pair or a null product list leaves the adapter
		// empty.
		data.clear();
		if (productList != null && productList.second != null){
			simQuid = (productList.first != null) ? productList.first.getSimQid() : "";
			data.addAll(productList.second);
		}
		// Full refresh, since the whole list may have changed.
		notifyDataSetChanged();
	}

	/**
	 * Holds one tile's views and the listeners given at creation; bindProduct runs again each time
	 * the tile is reused for another product, and resets every value and listener it sets.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder {
		private final View contentWrapper;
		private final ImageView imageView;
		private final TextView priceTextView;
		private final TextView nameTextView;
		private final ImageView favoriteImageView;
		private final TextView oldPriceTextView;
		private final DiscountBadgeView discountBadgeView;
		private final OnProductClickListener clickListener;
		private final OnFavoriteClickListener favClickListener;
		private final String discountFormatString;
		private ImageLoaderProvider imageLoader;

		public ViewHolder(View itemView,
											OnProductClickListener clickListener,
											OnFavoriteClickListener favClickListener, final ImageLoaderProvider imageLoader) {
			super(itemView);
			contentWrapper = itemView.findViewById(R.id.product_view_wrapper);
			imageView = (ImageView) itemView.findViewById(R.id.iv_photo);
			priceTextView = (TextView) itemView.findViewById(R.id.tv_cost);
			nameTextView = (TextView) itemView.findViewById(R.id.tv_name);
			favoriteImageView = (ImageView) itemView.findViewById(R.id.iv_favorite);
			oldPriceTextView = (TextView) itemView.findViewById(R.id.tv_old_cost);
			discountBadgeView = (DiscountBadgeView) itemView.findViewById(R.id.discount);
			this.clickListener = clickListener;
			this.favClickListener = favClickListener;
			this.imageLoader = imageLoader;
			this.discountFormatString = itemView.getContext().getString(R.string.discount_percent);
		}

		void bindProduct(final ProductEntity product, String simQuid) {

			product.setIsFavorite(product.isFavorite());

			int discount = product.getDiscount();
			// A positive discount shows the badge with discount_percent filled in; zero or less
			// hides it, which a reused tile needs.
			if (discount > 0) {
				discountBadgeView.setText(String.format(discountFormatString, discount));
				discountBadgeView.setVisibility(View.VISIBLE);
			} else {
				discountBadgeView.setVisibility(View.GONE);
			}

			long discountedPrice = product.getDiscountedPrice();
			long originalPrice = product.getPrice();

			String strCost;
			// The original price is always formatted, with the category and the free, agreement
			// and rouble texts passed to the builder.
			TypeFormatter.CostFormatter.Builder costBuilder = TypeFormatter.CostFormatter.Builder(originalPrice);
			costBuilder.withCategory(product.getCategory());
			costBuilder.withFree(itemView.getContext().getString(R.string.free));
			costBuilder.withAgreement(itemView.getContext().getString(R.string.agreement));
			costBuilder.withRoubleShort(itemView.getContext().getString(R.string.roubles_short));
			strCost = costBuilder.build();

			// When the prices differ, tv_cost shows the discounted price and tv_old_cost the
			// original, struck through; e.g. price 1000 and discounted 800 show 800 with 1000
			// crossed out. Equal prices show only the original and hide the old-price view.
			if (originalPrice != discountedPrice) {
				TypeFormatter.CostFormatter.Builder discountCostBuilder = TypeFormatter.CostFormatter.Builder(discountedPrice);
				discountCostBuilder.withCategory(product.getCategory());
				discountCostBuilder.withFree(itemView.getContext().getString(R.string.free));
				discountCostBuilder.withAgreement(itemView.getContext().getString(R.string.agreement));
				discountCostBuilder.withRoubleShort(itemView.getContext().getString(R.string.roubles_short));
				String strDiscountCost = discountCostBuilder.build();

				priceTextView.setText(strDiscountCost);

				oldPriceTextView.setText(strCost);
				// This sets the whole flag set, not just the strike-through bit.
				oldPriceTextView.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
				oldPriceTextView.setVisibility(View.VISIBLE);
			} else {
				priceTextView.setText(strCost);
				oldPriceTextView.setVisibility(View.GONE);
			}

			// The listener left from the tile's previous product is removed before the icon is
			// redrawn for this one.
			favoriteImageView.setOnClickListener(null);
			favoriteImageView.setVisibility(View.VISIBLE);
			updateFavorite(product.isFavorite());
			// The favorite listener is told first, while the product still has its old state; the
			// flag is then flipped locally and the heart redrawn at once.
			favoriteImageView.setOnClickListener(v -> {
				if (favClickListener != null) {
					favClickListener.onFavIconClick(product);
				}
				product.setFavorite(!product.isFavorite());
				updateFavorite(product.isFavorite());

			});
			priceTextView.setFocusable(true);
			nameTextView.setText(product.getName());
			imageLoader.loadImageTopCorners(imageView, product.getFirstImgUrl());


			// Product clicks pass the sim qid given to this bind, not whatever setData holds
			// later.
			contentWrapper.setOnClickListener(view -> {
				if (clickListener != null)
					clickListener.onProductClick(product, simQuid);
			});
		}

		private void updateFavorite(boolean isFavorite) {
			favoriteImageView.setImageResource(
					isFavorite ? R.drawable.ic_heartfilled
							: R.drawable.ic_heart_outline
			);
		}


	}

	/**
	 * Receives the tapped product and the sim qid that was current when its tile was bound.
	 */
	public interface OnProductClickListener {
		void onProductClick(ProductEntity productEntity, String simQuid);
	}
}
