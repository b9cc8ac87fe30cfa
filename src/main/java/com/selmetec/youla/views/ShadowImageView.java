/*
 * FrameLayout that inflates a NetworkImageView and draws a shadowed circle behind it. The shadow
 * radius comes from a layout attribute, and the padding on every side is one and a half times that
 * radius so the shadow fits inside the bounds. The circle is drawn inside that padding. In the
 * layout editor preview, nothing is inflated or set up.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;

public class ShadowImageView extends FrameLayout {

	private Paint paint;
	private float shadowRadius;
	NetworkImageView networkImageView;

	public ShadowImageView(Context context) {
		super(context);
		prepare(context, null);
	}

	public ShadowImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		prepare(context, attrs);
	}

	public ShadowImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		prepare(context, attrs);
	}

	private void prepare(Context context, AttributeSet attrs) {
		if (!isInEditMode()) {
			bind(inflate(getContext(), R.layout.view_shadow_image_view, this));
			// FrameLayout skips onDraw by default, and this call lets the circle be drawn.
			setWillNotDraw(false);

			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowImageView);
			// Index 0 is the first attribute of the ShadowImageView styleable. The default of 0
			// means no shadow and no padding.
			shadowRadius = typedArray.getDimension(0, 0);
			typedArray.recycle();

			int padding = getPadding();
			setPadding(padding, padding, padding, padding);

			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(ContextCompat.getColor(getContext(), R.color.separator));
			// Hardware-accelerated canvases on older platform versions do not draw shadow layers
			// on shapes, so the view renders in software.
			setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
			// The shadow is offset downward by half its radius.
			paint.setShadowLayer(shadowRadius, 0.0f, shadowRadius / 2.0f, ContextCompat.getColor(getContext(), R.color.shadow));

			invalidate();
		}
	}

	private void bind(View inflate) {
		networkImageView = (NetworkImageView) inflate.findViewById(R.id.miv_photo_image);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The circle sits in a square anchored at the top-left corner. On a 100 by 80 canvas with
		// a shadow radius of 8, the padding is 12, the centre is (40, 40) and the circle radius is
		// 28.
		int smallerDimen = Math.min(canvas.getWidth(), canvas.getHeight()) / 2;
		canvas.drawCircle(smallerDimen, smallerDimen, smallerDimen - getPadding(), paint);
		super.onDraw(canvas);
	}

	private int getPadding() {
		// The cast truncates, so a shadow radius of 5 gives 7.5 and a padding of 7.
		return (int) (shadowRadius + shadowRadius / 2);
	}

	public NetworkImageView getNetworkImageView() {
		return networkImageView;
	}
}
