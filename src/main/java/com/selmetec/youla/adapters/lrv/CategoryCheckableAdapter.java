/*
 * Binds category rows from a database cursor into a checkable list. In plain mode the tapped
 * category becomes the selection; in filter mode the first row is an extra all-categories entry
 * and taps pick a sub-category. The hasAllOption flag picks the row layout, shifts cursor
 * positions by one and decides whether selectedCategoryId or currentId drives the check mark and
 * bold title. Each row container carries an integer id in its tag and sends taps to onClick, which
 * reports the choice to the listener and then updates the matching id field.
 */
package com.selmetec.youla.adapters.lrv;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.database.Projection;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.SortOrder;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.database.models.Category;
import com.selmetec.youla.views.loadingRecyclerView.LRVViewHolder;
import com.squareup.picasso.Picasso;

public final class CategoryCheckableAdapter extends LRVCursorAdapter implements View.OnClickListener {
    private OnCategoryChooseListener    chooseListener;
    /**
     * While false, onClick ignores every tap.
     */
    private boolean                     clickable;
    /**
     * Adds a leading all-categories row with id -1 and switches to the filter layout and
     * currentId-based marking.
     */
    private boolean                     hasAllOption;
    private int                         initialId;
    /**
     * Id of the checked row in all-option mode, where -1 stands for the all-categories row.
     */
    private int                         currentId;
    /**
     * Checked category in plain mode. In all-option mode it is the parent category passed back
     * with each tapped sub-id, and the id compared for the side marker.
     */
    private int                         selectedCategoryId;
    /**
     * When true, every row whose id differs from selectedCategoryId shows the marker view.
     */
    private boolean                     selectionMarksVisible;
    protected CategoryCheckableAdapter() {
        super(null, null, null, null, null);
    }
    public static final class CategoryViewHolder extends LRVViewHolder {
        ImageView icon, check;
        RelativeLayout container;
        View marker;
        TextView title;
        public CategoryViewHolder(View view) {
            super(view);
            this.icon       =   (ImageView) view.findViewById(R.id.icon);
            this.title      =   (TextView) view.findViewById(R.id.title);
            this.check      =   (ImageView) view.findViewById(R.id.check);
            this.container  =   (RelativeLayout) view.findViewById(R.id.container);
            this.marker     =   view.findViewById(R.id.marker);
        }
    }
    /**
     * Both bind entry points go through bindPosition, so the plain RecyclerView path and the LRV
     * path fill rows the same way.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPosition((CategoryViewHolder) holder, position);
    }
    @Override
    public void bindViewHolder(LRVViewHolder holder, int position) {
        bindPosition((CategoryViewHolder) holder, position);
    }
    @Override
    public void bindItem(LRVViewHolder holder, YCursor cursor, int relativePosition) {
        bindCategory((CategoryViewHolder) holder, cursor, relativePosition);
    }
    @Override
    public LRVViewHolder inflateHolder(LayoutInflater li, ViewGroup root, int itemType) {
        return createCategoryViewHolder(li, root, itemType);
    }
    /**
     * One extra slot for the all-categories row; a cursor of 5 rows gives 6 items.
     */
    @Override
    public int getItemCount() {
        return hasAllOption ? super.getItemCount() + 1 : super.getItemCount();
    }
    /**
     * The resolver serves only this query and is recycled before returning; the caller receives
     * just the cursor.
     */
    @Override
    public YCursor createCursor(Context context, Uri uri, Projection projection, Selection selection, SortOrder sortOrder) {
        YContentResolver    resolver    =   new YContentResolver(context);
        YCursor             cursor      =   resolver.queryCursor(context, uri, projection, selection, sortOrder);
        resolver.recycle();
        return cursor;
    }
    /**
     * Moves the cursor to the adapter position first. Without the all option bindCategory reads
     * from that row; with it, bindCategory repositions the cursor itself.
     */
    public void bindPosition(CategoryViewHolder holder, int position) {
        if (cursor.moveToPosition(position)) {
            bindCategory(holder, cursor, position);
        } else {
            bindCategory(holder, cursor, position);
        }
    }
    public void bindCategory(CategoryViewHolder holder, YCursor cursor, int relativePosition) {
        // Without the all option, adapter positions map one-to-one to cursor rows and the cursor
        // is read at its current row.
        if (!hasAllOption) {
            if (!hasAllOption) {
                Picasso.a(holder.icon.getContext()).a(cursor.getString(Category.FIELDS.url)).a().c().a(holder.icon);
            } else {
                holder.icon.setVisibility(View.GONE);
            }
            holder.title.setText(cursor.getString("name"));

            // Plain mode marks the row whose id equals selectedCategoryId with the check and a
            // bold title.
            int categoryId      =   cursor.getInt("id");
            if (!hasAllOption) {
                holder.check.setVisibility(categoryId == selectedCategoryId ? View.VISIBLE : View.GONE);
                holder.title.setTypeface(null, categoryId == selectedCategoryId ? Typeface.BOLD : Typeface.NORMAL);
            } else {
                holder.check.setVisibility(categoryId == currentId ? View.VISIBLE : View.GONE);
                holder.title.setTypeface(null, categoryId == currentId ? Typeface.BOLD : Typeface.NORMAL);
            }

            // The tag must hold an Integer, because onClick unboxes it with an int cast.
            holder.container.setTag(cursor.getInt("id"));
            holder.container.setOnClickListener(this);
            // The marker shows on every row except the selected one.
            if (selectionMarksVisible) {
                holder.marker.setVisibility(cursor.getInt("id") == selectedCategoryId ? View.GONE : View.VISIBLE);
            } else {
                holder.marker.setVisibility(View.GONE);
            }
        } else {
            // Position 0 is the synthetic all-categories row. It has no cursor data, so it shows a
            // fixed string and uses -1 as its id.
            if (relativePosition == 0) {
                holder.icon.setVisibility(View.GONE);
                holder.title.setText(R.string.post_all_categories_hint);
                if (!hasAllOption) {
                    holder.check.setVisibility(-1 == selectedCategoryId ? View.VISIBLE : View.GONE);
                    holder.title.setTypeface(null, -1 == selectedCategoryId ? Typeface.BOLD : Typeface.NORMAL);
                } else {
                    holder.check.setVisibility(-1 == currentId ? View.VISIBLE : View.GONE);
                    holder.title.setTypeface(null, -1 == currentId ? Typeface.BOLD : Typeface.NORMAL);
                }
                // A tag of -1 makes onClick report this row as sub-id -1.
                holder.container.setTag(-1);
                holder.container.setOnClickListener(this);
                if (selectionMarksVisible) {
                    holder.marker.setVisibility(-1 == selectedCategoryId ? View.GONE : View.VISIBLE);
                } else {
                    holder.marker.setVisibility(View.GONE);
                }
            } else {
                // Cursor rows sit one past the synthetic row, so adapter position 3 reads cursor
                // row 2. If the move fails, nothing is bound and the holder keeps what it showed
                // before.
                if (cursor.moveToPositionSafely(relativePosition - 1)) {
                    if (!hasAllOption) {
                        Picasso.a(holder.icon.getContext()).a(cursor.getString(Category.FIELDS.url)).a().c().a(holder.icon);
                    } else {
                        holder.icon.setVisibility(View.GONE);
                    }
                    holder.title.setText(cursor.getString("name"));

                    int categoryId      =   cursor.getInt("id");
                    if (!hasAllOption) {
                        holder.check.setVisibility(categoryId == selectedCategoryId ? View.VISIBLE : View.GONE);
                        holder.title.setTypeface(null, categoryId == selectedCategoryId ? Typeface.BOLD : Typeface.NORMAL);
                    } else {
                        // In all-option mode the check and bold title follow currentId, the last
                        // tapped sub-category.
                        holder.check.setVisibility(categoryId == currentId ? View.VISIBLE : View.GONE);
                        holder.title.setTypeface(null, categoryId == currentId ? Typeface.BOLD : Typeface.NORMAL);
                    }

                    holder.container.setTag(cursor.getInt("id"));
                    holder.container.setOnClickListener(this);
                    if (selectionMarksVisible) {
                        holder.marker.setVisibility(cursor.getInt("id") == selectedCategoryId ? View.GONE : View.VISIBLE);
                    } else {
                        holder.marker.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
    /**
     * The layout is chosen from hasAllOption at creation time, so holders created before the flag
     * changes keep the old layout.
     */
    public CategoryViewHolder createCategoryViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        View            view;
        if (hasAllOption) {
            view   =   layoutInflater.inflate(R.layout.category_for_filter_item, parent, false);
        } else {
            view   =   layoutInflater.inflate(R.layout.category_checkable_item, parent, false);
        }
        return new CategoryViewHolder(view);
    }
    @Override
    public void onClick(View v) {
        if (clickable && v != null) {
            int             subCategoryId  =   0;
            int             categoryId;
            // In all-option mode a tap picks a sub-category under the fixed selectedCategoryId;
            // otherwise the tapped id becomes the category itself.
            if (hasAllOption) {
                subCategoryId  =   (int) v.getTag();
                categoryId     =   selectedCategoryId;
            } else {
                categoryId     =   (int) v.getTag();
            }
            d();
            if (chooseListener != null) {
                // The second argument is the sub-id in all-option mode. In plain mode it is -1
                // when the tapped id is 0 and -2 for any other id. For example, tapping category 7
                // in plain mode reports (7, -2), and tapping the all row in filter mode with
                // selectedCategoryId 4 reports (4, -1).
                chooseListener.onCategoryChosen(categoryId, hasAllOption ? subCategoryId : categoryId == 0 ? -1 : -2);
            }
            // The fields are assigned only after the listener returns, so during the callback they
            // still hold the previous choice.
            if (hasAllOption) {
                currentId      =   subCategoryId;
            } else {
                selectedCategoryId  =   categoryId;
            }
        }
    }
    public interface OnCategoryChooseListener {
        void onCategoryChosen(int categoryId, int position);
    }
    /**
     * Clears the flag, so bindCategory hides every marker when rows are next bound.
     */
    public void hideSelectionMarks() {
        selectionMarksVisible   =   false;
        d();
    }
}
