/*
 * A rounded-corner image view from the RoundedImageView library that is forced square. It measures
 * as usual, then sets both measured dimensions to the width derived from the width spec, so the
 * height spec has no effect on the final size.
 */
package ru.albenix.amru.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Квадратный виджет изображения со скруглёнными углами.
 */
public class SquareRoundedImageView extends RoundedImageView {

	public SquareRoundedImageView(final Context context) {
		super(context);
	}

	public SquareRoundedImageView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareRoundedImageView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Under an UNSPECIFIED width spec this falls back to the suggested minimum width, which
		// may be zero.
		final int width = getDefaultSize(this.getSuggestedMinimumWidth(), widthMeasureSpec);

		setMeasuredDimension(width, width);
	}
}
