package com.selmetec.youla.views.loadingRecyclerView.Dummy;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.utils.ScreenUtils;

/**
 * Placeholder with image, title, description and button. It is shown or hidden through its
 * container.
 */
public abstract class LRVDummy extends FrameLayout {
    public ImageView dummyImageView;
    public TextView dummyTitleTextView;
    public TextView dummyDescriptionTextView;
    public Button dummyButton;
    protected ViewGroup wrapper;
    protected RelativeLayout container;

    private int appBarHeight;

    public LRVDummy(Context context) {
        super(context);
        initView(context, null);
    }

    public LRVDummy(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LRVDummy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LRVDummy(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = inflate(context, R.layout.lrv_dummy_view, this);

        dummyImageView = (ImageView) view.findViewById(R.id.dummy_imageView);
        dummyTitleTextView = (TextView) view.findViewById(R.id.dummyTitle_textView);
        dummyDescriptionTextView = (TextView) view.findViewById(R.id.dummyDescription_textView);
        dummyButton = (Button) view.findViewById(R.id.dummyButton_button);
        wrapper = (ViewGroup) view.findViewById(R.id.dummy_wrapper);
        container = (RelativeLayout) view.findViewById(R.id.dummy_relativeLayout);

        // Read once at construction.
        appBarHeight = context.getResources().getDimensionPixelSize(R.dimen.app_bar_height);
    }

    /**
     * The work is posted so that the dummy and wrapper heights are measured values.
     */
    public void updatePosition(final int headerHeight, final int navigationHeight) {
        post(new Runnable() {
            @Override
            public void run() {
                int height = LRVDummy.this.getHeight();
                int wrapperHeight = wrapper.getHeight();
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) wrapper.getLayoutParams();
                // Example: height 1000, wrapper 300, header 200, app bar 112, navigation 56. Then
                // min(200, 700) = 200 and the top margin is (1000 - 300 - 200 + 112 - 56) / 2 =
                // 278. With no header, or a wrapper at least as tall as the dummy, the margin is
                // 16 dp.
                int rvHeightWithoutContentOffset = Math.min(headerHeight, height - wrapperHeight);
                if (rvHeightWithoutContentOffset > 0)
                    marginLayoutParams.topMargin =
                            (height - wrapperHeight - rvHeightWithoutContentOffset + appBarHeight - navigationHeight) / 2;
                else
                    marginLayoutParams.topMargin = ScreenUtils.dpToPx(16);
                wrapper.setLayoutParams(marginLayoutParams);
                container.setGravity(Gravity.CENTER_HORIZONTAL);
                // The dummy becomes visible only after its margin is set.
                show();
            }
        });
    }

    /**
     * Fills the image and texts. Subclasses override it and call it once their own fields are set.
     */
    public void setupDummy() {
    }

    public void show() {
        container.setVisibility(VISIBLE);
    }

    public void hide() {
        // INVISIBLE rather than GONE, so the container keeps its layout space.
        container.setVisibility(INVISIBLE);
    }

    public void setButtonListener(OnClickListener onClickListener) {
        dummyButton.setOnClickListener(onClickListener);
    }
}
