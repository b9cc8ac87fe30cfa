/*
 * Scrolls a ScrollView or NestedScrollView so that a nested descendant view comes into sight, and
 * checks whether a view is visible. getDeepChildOffset climbs from the child through its parents,
 * adding each level's left and top into a Point. The result is the child's position in the
 * container's content coordinates, and the scroll and visibility methods all compare against it.
 */
package ru.albenix.amru.utils;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import ru.albenix.amru.R;

public class ScrollViewHelper {

    public static void scrollToDeepChild(ScrollView scrollView, View view) {
        Point p = new Point();
        ViewParent parent = view.getParent();
        getDeepChildOffset(scrollView, parent, view, p);
        // Only vertical scrolling is done, so the accumulated x offset is ignored.
        scrollView.smoothScrollTo(0, p.y);
    }

    public static void scrollToDeepChild(NestedScrollView nestedScrollView, View view, int shift) {
        Point p = new Point();
        ViewParent parent = view.getParent();
        getDeepChildOffset(nestedScrollView, parent, view, p);
        // The shift is subtracted so the view stops that many pixels below the top edge. For
        // example, an offset of 500 with a shift of 100 scrolls to 400.
        nestedScrollView.smoothScrollTo(0, p.y - shift);
    }


    public static boolean needToScroll(ScrollView rootScroll, View view) {
        Rect scrollBounds = new Rect();
        rootScroll.getDrawingRect(scrollBounds);
        Point p = new Point();
        ViewParent parent = view.getParent();
        getDeepChildOffset(rootScroll, parent, view, p);

        // This is false only when the view lies strictly inside the visible rect. With a visible
        // range of 0..800, a view at top 100 and height 200 ends at 300 < 800, so no scroll is
        // needed. A top that exactly equals bounds.top still counts as needing a scroll.
        return !(p.y > scrollBounds.top && (p.y + view.getHeight()) < scrollBounds.bottom);
    }

    // Sums the child's offsets up the hierarchy until mainParent is reached
    public static void getDeepChildOffset(ViewGroup mainParent, ViewParent parent, View child, Point accumulator) {
        // mainParent must be an ancestor of child, and every level up to it must be a ViewGroup.
        // Each level adds the child's position relative to its direct parent.
        ViewGroup parentGroup = (ViewGroup) parent;
        accumulator.x += child.getLeft();
        accumulator.y += child.getTop();
        // Recursion stops before the container itself becomes the child, so the container's own
        // left and top are never added.
        if (parentGroup.equals(mainParent)) {
            return;
        }
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulator);
    }

    public static boolean isViewGenerallyOnAScreen(View baseView, View vToCheck) {
        Rect baseRect = new Rect();
        baseView.getDrawingRect(baseRect);
        // The multiply and the divide are done in int before conversion to float, so the result
        // truncates. For example, a height of 99 at 50 percent gives 4950 / 100 = 49.
        float enoughHeight = vToCheck.getHeight() * vToCheck.getContext().getResources().getInteger(R.integer.widget_height_on_screen_enough_percent) / 100;
        float y = vToCheck.getY();
        float viewBottom = y + vToCheck.getHeight();
        float underBaseTop = baseRect.bottom - y;
        float aboveBaseBottom = viewBottom - baseRect.top;
        // underBaseTop is how much of the view lies above the base's bottom, and aboveBaseBottom
        // is how much lies below the base's top. Both must reach enoughHeight.
        return underBaseTop >= enoughHeight && aboveBaseBottom >= enoughHeight;
    }
}
