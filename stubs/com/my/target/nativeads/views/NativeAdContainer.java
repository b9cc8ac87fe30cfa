// Stand-in for myTarget (com.my.target, the maker's ads SDK): ad views; with no ads served they stay empty.
package com.my.target.nativeads.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds the views of one native ad. */
public class NativeAdContainer extends FrameLayout {

    public NativeAdContainer(Context context) {
        super(context);
    }

    public NativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
