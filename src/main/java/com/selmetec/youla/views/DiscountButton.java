/*
 * Builds a button from button_discount: a text view, a DiscountBadge in the corner, and an inner
 * clickable view. It is styled from the DiscountButton attributes. With a shadow, the button draws
 * its own rounded, shadowed background inside a padding reserved for the shadow. Without one, it
 * uses a stroked drawable and accent-colored text. An optional fixed-width mode reuses the widest
 * width spec seen so far whenever a later offer is no wider. Click listeners go to the inner view.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.utils.ScreenUtils;

public class DiscountButton extends ConstraintLayout {
	/**
	 * These pixel sizes are computed once, when the class loads.
	 */
	private final static int DEFAULT_HEIGHT = ScreenUtils.dpToPx(40);
	private final static int DEFAULT_SHADOW_RADIUS = ScreenUtils.dpToPx(2);
	private final static int DEFAULT_CORNER_RADIUS = ScreenUtils.dpToPx(4);
	private final static int DEFAULT_TEXT_SIZE = ScreenUtils.spToPx(14.0f);

	private Paint paint;
	private int cornerRadius;
	private int height;
	private int innerPadding;
	private RectF rectF;

	View rootView;
	TextView textView;
	DiscountBadge discountBadge;
	View clickableView;
	private int shadowRadius;
	private boolean withShadow;
	private int fixedWidth;
	private boolean isFixedWidth;

	/**
	 * The last width spec stored in fixed-width mode. 0 means none has been stored yet.
	 */
	private int oldWidthSpec = 0;

	public DiscountButton(Context context) {
		super(context);
		prepare(context, null);
	}

	public DiscountButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		prepare(context, attrs);
	}

	public DiscountButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		prepare(context, attrs);
	}

	private void prepare(Context context, AttributeSet attrs) {
		View root = ViewGroup.inflate(context, R.layout.button_discount, this);
		bind(root);
		int defColor = ContextCompat.getColor(context, R.color.accent);
		int defShadowColor = ContextCompat.getColor(context, R.color.shadow);
		// Without this, ConstraintLayout would skip onDraw and the background would never be
		// drawn.
		setWillNotDraw(false);
		this.cornerRadius = DEFAULT_CORNER_RADIUS;
		// The attribute indices are: 0 background, 1 badge text, 2 height, 3 text, 4 text color, 5
		// text size, 6 shadow flag.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DiscountButton);
		String text = a.getString(3);
		String badgeText = a.getString(1);
		this.height = a.getDimensionPixelSize(2, DEFAULT_HEIGHT);
		int background = a.getColor(0, defColor);
		int textColor = a.getColor(4, Color.WHITE);
		float textSize = a.getDimension(5, DEFAULT_TEXT_SIZE);
		this.withShadow = a.getBoolean(6, true);
		this.shadowRadius = withShadow ? DEFAULT_SHADOW_RADIUS : 0;
		// The padding is one and a half shadow radii. For example, a 4 px shadow gives 6 px of
		// padding, so an 80 px button gets a 92 px root height.
		this.innerPadding = shadowRadius + shadowRadius / 2;
		rootView.getLayoutParams().height = this.height + (innerPadding * 2);
		rootView.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
		setBadgeText(badgeText);
		setTextColor(textColor);
		// getDimension returns pixels. setTextSize converts them back to sp because
		// TextView.setTextSize(float) reads its argument as sp.
		setTextSize((int) textSize);
		setText(text);

		a.recycle();

		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(background);
		setLayerType(LAYER_TYPE_SOFTWARE, paint);
		// The shadow falls straight down by half its radius. Without a shadow, the radius is 0.
		paint.setShadowLayer(shadowRadius, 0.0f, shadowRadius / 2, defShadowColor);

		// The badge gets the button's height and that height plus the corner radius as its width,
		// the same proportions as the shape DiscountBadge draws.
		discountBadge.getLayoutParams().height = height;
		discountBadge.getLayoutParams().width = height + cornerRadius;
		if (!withShadow) {
			// onDraw paints nothing in this mode, so this drawable alone gives the button its
			// look.
			clickableView.setBackgroundResource(R.drawable.accent_selector_rounded_stroke_on_white);
			setTextColor(ContextCompat.getColor(this.getContext(), R.color.accent));
		}
	}

	public void setBadgeText(String text) {
		// Null or empty text hides the badge with INVISIBLE, so it keeps its space in the layout.
		if (!TextUtils.isEmpty(text)) {
			this.discountBadge.setVisibility(VISIBLE);
			this.discountBadge.setText(text);
		} else {
			this.discountBadge.setVisibility(INVISIBLE);
		}
	}

	private void bind(View view) {
		this.rootView = view.findViewById(R.id.rootView);
		this.textView = (TextView) view.findViewById(R.id.textView);
		this.discountBadge = (DiscountBadge) view.findViewById(R.id.discountBadge);
		this.clickableView = view.findViewById(R.id.clickableView);
	}

	private void setTextSize(int textSize) {
		textView.setTextSize(ScreenUtils.pxToSp(textSize));
	}

	private void setTextColor(int textColor) {
		textView.setTextColor(textColor);
	}

	public void setText(String text) {
		textView.setText(text);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Only the shadow style draws a background. Otherwise the clickable view's drawable
		// supplies it.
		if (withShadow) {
			drawBackground(canvas);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (!isFixedWidth) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		int width = MeasureSpec.getSize(widthMeasureSpec);

		// After a spec has been stored, any narrower or equal width reuses it. For example, after
		// 300 px is stored, an offer of 250 px is measured as 300 px, while an offer of 350 px
		// replaces it.
		if (width <= fixedWidth && oldWidthSpec != 0) {
			super.onMeasure(oldWidthSpec, heightMeasureSpec);
			return;
		}

		fixedWidth = MeasureSpec.getSize(widthMeasureSpec);
		oldWidthSpec = widthMeasureSpec;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	private void drawBackground(Canvas canvas) {
		int w = canvas.getWidth();
		int h = canvas.getHeight();

		// The rect is allocated once and resized to the current canvas size on every draw.
		if (rectF == null) {
			rectF = new RectF();
		}
		// The rect is inset by innerPadding on every side, so the shadow falls inside the reserved
		// padding.
		rectF.set(this.innerPadding, this.innerPadding, w - this.innerPadding, h - this.innerPadding);

		canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		// The listener goes to the inner view, which is made clickable, rather than to this layout
		// itself.
		this.clickableView.setClickable(true);
		this.clickableView.setOnClickListener(l);
	}

	/**
	 * This takes effect from the next measure pass. A spec stored earlier stays in place across
	 * turning the mode off and on again.
	 */
	public void setFixedWidth(boolean isFixedWidth) {
		this.isFixedWidth = isFixedWidth;
	}
}
