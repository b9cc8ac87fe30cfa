/*
 * Inflates its layout into itself and binds the title, status, progress bar and info button.
 * update then fills them from one promotion, hiding the progress bar when the promotion gives no
 * remaining time or no positive duration. Callers attach the info button's click handling through
 * setPromotionInfoClickListener.
 */
package com.selmetec.youla.views.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetec.youla.R;
import com.selmetec.youla.models.entity.PromotionEntity;
import com.selmetec.youla.views.ShadowImageView;

/**
 * The card of a product's running promotion: its title, its status and the share of its time that is left.
 */
public class ProductFastSellView extends LinearLayout {

	@BindView(R.id.promotion_title)
	TextView promotionTitleTextView;
	@BindView(R.id.promotion_status)
	TextView promotionStatusTextView;
	@BindView(R.id.product_image_progress)
	ProgressBar progressBar;
	@BindView(R.id.promotion_fab)
	ShadowImageView promotionFab;

	public ProductFastSellView(Context context) {
		super(context);
		prepare(context);
	}

	public ProductFastSellView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		prepare(context);
	}

	public ProductFastSellView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		prepare(context);
	}

	/**
	 * Every constructor runs this, so the bound fields are set before update or the listener
	 * setter can be called.
	 */
	private void prepare(Context context) {
		setOrientation(VERTICAL);
		// With a non-null root, inflate attaches the layout's children to this view and returns
		// the root, so the bind below finds the child views inside it.
		View view = inflate(context, R.layout.view_product_fast_sell, this);
		ButterKnife.bind(this, view);
	}

	public void setPromotionInfoClickListener(OnClickListener listener) {
		promotionFab.setOnClickListener(listener);
	}

	public void update(PromotionEntity promotion) {
		promotionTitleTextView.setText(promotion.getInfoTitle());
		promotionStatusTextView.setText(promotion.getStatusText());
		Long timeToFinish = promotion.getTimeToFinish();
		// Without a remaining time, or with a zero or negative duration, no share can be shown, so
		// the bar is hidden instead of left at an old value.
		if (timeToFinish == null || promotion.getDuration() <= 0) {
			progressBar.setVisibility(GONE);
			return;
		}
		// Shown again explicitly, because an earlier update may have hidden it.
		progressBar.setVisibility(VISIBLE);
		progressBar.setMax((int) promotion.getDuration());
		// The remaining time is capped at the duration, so the bar never overflows. For a duration
		// of 86400 and 90000 left, progress is 86400, a full bar.
		progressBar.setProgress((int) Math.min(timeToFinish, promotion.getDuration()));
	}
}
