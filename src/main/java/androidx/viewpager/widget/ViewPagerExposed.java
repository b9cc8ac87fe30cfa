/*
 * Sits in ViewPager's package and re-declares its data-change and current-item methods as
 * protected overrides that only call super, so subclasses in other packages can call or override
 * them. getAdapterPosition maps a child view back to its page index.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ViewPagerExposed extends ViewPager {
    protected void dataSetChanged() {
        super.dataSetChanged();
    }

    public ViewPagerExposed(Context context) {
        super(context);
    }

    public ViewPagerExposed(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    protected void setCurrentItemInternal(int item, boolean smoothScroll, boolean always, int velocity) {
        super.setCurrentItemInternal(item, smoothScroll, always, velocity);
    }

    protected void setCurrentItemInternal(int item, boolean smoothScroll, boolean always) {
        super.setCurrentItemInternal(item, smoothScroll, always);
    }

    /**
     * Returns the position stored in the child's pager LayoutParams, or -1 for decor views and for
     * views whose params are not pager LayoutParams.
     */
    public int getAdapterPosition(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof LayoutParams) {
            LayoutParams pagerLayoutParams = (LayoutParams) layoutParams;
            if (!pagerLayoutParams.isDecor) {
                return pagerLayoutParams.position;
            }
        }
        return -1;
    }
}
