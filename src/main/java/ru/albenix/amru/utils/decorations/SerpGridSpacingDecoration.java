package ru.albenix.amru.utils.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.albenix.amru.ui.adapter.RateRecyclerAdapter;

/**
 * Spaces grid cells. Adapter position 0 gets no offsets, and a rate item gets only bottom spacing.
 * The rate item is excluded from the column maths, so the cells after it keep their columns.
 */
public final class SerpGridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public SerpGridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        final RateRecyclerAdapter adapter = parent.getAdapter() instanceof RateRecyclerAdapter ? (RateRecyclerAdapter) parent.getAdapter() : null;
        // Only a GridLayoutManager is supported, because the span count comes from it. Any other
        // manager fails this cast.
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;

        final int columnCount = gridLayoutManager.getSpanCount();
        int itemPosition = parent.getChildAdapterPosition(view);

        if (itemPosition == 0) {
            outRect.left = 0;//do not use spacing for the first item
            outRect.top = 0;
            outRect.right = 0;
            outRect.bottom = 0;
        } else {
            // Position 0 is left out of the grid, so adapter position 1 becomes cell 0 in column
            // 0.
            if (itemPosition > 0) itemPosition--; // skip the first item
            if (adapter != null && adapter.isRatePosition(itemPosition + 1)){
                // item is rate
                outRect.bottom = spacing;
            } else {
                // exclude rate from calculations
                if (adapter != null && adapter.isRateShown() && itemPosition + 1 > adapter.getRatePosition()) // get position without rate
                    itemPosition -= columnCount - 1;
                // After a shown rate, positions move back by columnCount - 1 because the rate
                // fills a whole row. For example, with 2 columns and the rate at adapter position
                // 3, adapter position 4 gives 3 - 1 = 2, which is column 0.
                int column = itemPosition % columnCount;
                // With 3 columns and spacing 8 the offsets are 8|4, 4|4 and 4|8, so every gap
                // between cells adds up to 8.
                if (column == 0) outRect.left = spacing; // left Least items always have left spacing
                else outRect.left = spacing / 2; // others have a half             | l / r / l / r | aligns without spaces on the borders

                int lastColumn = columnCount - 1;
                if (column == lastColumn) outRect.right = spacing; // right last Items always have right spacing
                else outRect.right = spacing / 2;                  // others have a half           | l / r / l / r | aligns without spaces on the borders

                outRect.bottom = spacing; // all Items have bottom spacing
            }
        }
    }
}
