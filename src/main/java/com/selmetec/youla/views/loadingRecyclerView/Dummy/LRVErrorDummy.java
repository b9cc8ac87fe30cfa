/*
 * Base for error placeholders. Each of the four constructors lets LRVDummy build its views and
 * then makes the dummy button visible, so subclasses can label it as an action such as retry.
 * Subclasses fill the image and text themselves; this class only decides that the button is shown.
 */
package com.selmetec.youla.views.loadingRecyclerView.Dummy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LRVErrorDummy extends LRVDummy{

    public LRVErrorDummy(@NonNull Context context) {
        super(context);
        prepare();
    }

    public LRVErrorDummy(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        prepare();
    }

    public LRVErrorDummy(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare();
    }

    public LRVErrorDummy(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        prepare();
    }

    private void prepare(){
        dummyButton.setVisibility(VISIBLE);
    }
}
