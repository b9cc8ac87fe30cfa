/*
 * Draws a discount badge: a diagonal shape with a rounded right edge, filled with a rotated linear
 * gradient, and the badge text written along the diagonal at 45 degrees with a shadow. The shape
 * is always sized from a fixed 40dp height, not from the view's size. The gradient shader is built
 * on the first draw and then reused. setText stores the text and requests a redraw.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.utils.ScreenUtils;

public class DiscountBadge extends FrameLayout {
    private Paint paint;
    private int cornerRadius;
    private String text = "";
    private Shader shader;

    public DiscountBadge(Context context) {
        super(context);
        prepare(context, null);
    }

    public DiscountBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepare(context, attrs);
    }

    public DiscountBadge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare(context, attrs);
    }

    private void prepare(Context context, AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A software layer is used so the shadow layers set on the paints are rendered.
        setLayerType(LAYER_TYPE_SOFTWARE, paint);
        cornerRadius = ScreenUtils.dpToPx(4);
        // FrameLayout skips onDraw by default, so it is enabled here to get the badge drawn.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The badge is drawn before super so any child views appear on top of it.
        drawDiscount(canvas);
        super.onDraw(canvas);
    }

    private void drawDiscount(Canvas canvas) {
        // With a corner radius of 4dp, the shape is 40dp tall and 44dp wide: the diagonal part
        // plus a strip as wide as the corner radius.
        int height = ScreenUtils.dpToPx(40);// ~ 40dp
        int right = height + cornerRadius;
        int bottom = height;

	    if (shader == null) {
		    // The gradient runs along x over 70% of the width, mirrors beyond that, and is then
		    // rotated 135 degrees about the origin.
		    shader = new LinearGradient(0, 0, (float) right * 0.7f, 0, Color.parseColor("#ff7222"), Color.parseColor("#ffab47"), Shader.TileMode.MIRROR);
		    Matrix matrix = new Matrix();
		    matrix.setRotate(135);
		    shader.setLocalMatrix(matrix);
		    paint.setShader(shader);
	    }
      // The path starts at (h,h), runs diagonally to (0,0), across the top to (h,0), rounds the
      // top-right corner, goes down the right edge, and rounds the bottom-right corner back to
      // (h,h). Here h is the 40dp height.
      Path path = new Path();
        path.moveTo(right - cornerRadius, bottom);
        path.lineTo(0, 0);
        path.lineTo(right - cornerRadius, 0);
        // The sweep starts at -90 degrees, the top of the oval, and turns 90 degrees to its right
        // edge.
        path.arcTo(new RectF(right - (cornerRadius * 2), 0, right, cornerRadius * 2), -90, 90);
        path.lineTo(right, bottom - cornerRadius);
        path.arcTo(new RectF(right - (cornerRadius * 2), bottom - (cornerRadius * 2), right, bottom), 0, 90);
        path.lineTo( right - cornerRadius, bottom);

        path.close();

        canvas.drawPath(path, paint);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(ScreenUtils.spToPx(14.0f));// 14sp
        textPaint.setColor(Color.WHITE);
        Typeface typeface = Typeface.create("sans-serif", Typeface.BOLD);

        setLayerType(LAYER_TYPE_SOFTWARE, textPaint);	    
        textPaint.setShadowLayer(ScreenUtils.dpToPx(1), 0, ScreenUtils.dpToPx(1), ContextCompat.getColor(getContext(), R.color.shadow));

        textPaint.setTypeface(typeface);
        Rect textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        // save and restore keep the rotation from affecting super.onDraw and the children drawn
        // after it.
        canvas.save();
        // After a 45-degree turn about the origin, the x axis runs along the diagonal from (0,0)
        // to (h,h), which is sqrt(2) times h long.
        canvas.rotate(45, 0, 0);

        // This centers the text along the diagonal, with a 1.2 factor. For example, h = 40 px and
        // a text width of 20 px give (56.57 - 20) × 1.2 = 43.88, cast to 43, then halved with
        // integer division to 21.
        int startX = (int) ((Math.sqrt(2.0d) * bottom - textBounds.width()) * 1.2f) / 2;
        // A negative y puts the baseline 5dp toward the filled side of the diagonal.
        int startY = -ScreenUtils.dpToPx(5);

        canvas.drawText(text, startX, startY, textPaint);
        canvas.restore();
    }

    public void setText(String text) {
        this.text = text;
        // invalidate schedules onDraw so the new text appears.
        invalidate();
    }
}
