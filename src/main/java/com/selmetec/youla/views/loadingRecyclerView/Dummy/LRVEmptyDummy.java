/*
 * Base for empty-list placeholders. Every constructor hides the dummy button inherited from
 * LRVDummy, so an empty state has no action unless a subclass shows the button again. It also
 * stores a withDescription flag that subclasses read inside setupDummy to decide whether the title
 * and description are visible.
 */
package com.selmetec.youla.views.loadingRecyclerView.Dummy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LRVEmptyDummy extends LRVDummy {
    /**
     * Defaults to false. The setter only stores the value, so the flag must be set before a
     * subclass's setupDummy runs, or setupDummy must be called again for it to take effect.
     */
    private boolean withDescription;

    public LRVEmptyDummy(@NonNull Context context) {
        super(context);
        prepare();
    }

    public LRVEmptyDummy(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        prepare();
    }

    public LRVEmptyDummy(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare();
    }

    public LRVEmptyDummy(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        prepare();
    }

    private void prepare(){
        dummyButton.setVisibility(GONE);
    }

    public boolean isWithDescription() {
        return withDescription;
    }

    public void setWithDescription(boolean withDescription) {
        this.withDescription = withDescription;
    }
}
