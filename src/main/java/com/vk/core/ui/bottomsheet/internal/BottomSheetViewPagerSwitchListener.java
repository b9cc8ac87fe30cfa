/*
 * Forwards ViewPager page selections to a Behavior callback so it can refresh its nested scrolling
 * child. The listener tracks one pager: attaching unregisters from the previous one first, and
 * each selection passes the currently attached pager to the Behavior.
 */
package com.vk.core.ui.bottomsheet.internal;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class BottomSheetViewPagerSwitchListener extends ViewPager.SimpleOnPageChangeListener {

    private final Behavior behavior;
    private ViewPager viewPager;

    public BottomSheetViewPagerSwitchListener(@NonNull Behavior behavior) {
        this.behavior = behavior;
    }

    public void attachToViewPager(ViewPager viewPager) {
        // Unregisters from any earlier pager so this listener never receives events from two
        // pagers at once.
        detach();

        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
    }

    public void detach() {
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = null;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        behavior.updateNestedScrollingChild(viewPager);
    }

    public interface Behavior {
        void updateNestedScrollingChild(@NonNull ViewPager viewPager);
    }
}
