/*
 * All of the work happens in getItemOffsets, which RecyclerView calls for each child during
 * layout. The two sizes are fixed at construction and apply in pixels to whichever axis the layout
 * manager scrolls along.
 */
package ru.albenix.amru.utils.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a linear list: spacing between neighbours and edgeSpacing before the first
 * and after the last item, along the list's orientation. Other layout managers are treated as
 * vertical.
 */
public final class LinearSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int edgeSpacing;

    public LinearSpacingDecoration(int spacing) {
        // Without edgeSpacing, the first item touches the leading edge and the last item gets no
        // trailing gap.
        this(spacing, 0);
    }

    public LinearSpacingDecoration(int spacing, int edgeSpacing) {
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        // A child that is being removed or is not yet bound has no adapter position, so outRect is
        // left as it was passed in.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        final int itemCount = state.getItemCount();
        // Example with spacing 8, edgeSpacing 16 and 3 items: position 0 gets 16 before and 0
        // after, position 1 gets 8 and 0, and position 2 gets 8 and 16. A single item gets
        // edgeSpacing on both sides.
        final int before = position == 0 ? edgeSpacing : spacing;
        final int after = position == itemCount - 1 ? edgeSpacing : 0;

        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        final boolean horizontal = layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL;
        // Only the two sides on the list axis are set; the cross-axis sides keep whatever outRect
        // already held.
        if (horizontal) {
            outRect.left = before;
            outRect.right = after;
        } else {
            outRect.top = before;
            outRect.bottom = after;
        }
    }
}
