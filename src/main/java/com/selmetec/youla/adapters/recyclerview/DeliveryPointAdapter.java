/*
 * Lists delivery points for selection, optionally topped by a nearest point, and hands a tapped
 * point to a listener. setData replaces the list and all mode flags together, then redraws every
 * row. Outside search mode, a non-null nearest point takes position 0 and shifts every listed
 * point down by one; in search mode the nearest point is not shown. getItemViewType, getDataItem,
 * getTitleItem and getItemCount all read the same nearestPoint and searchMode, so a change to one
 * must be mirrored in the others.
 */
package com.selmetec.youla.adapters.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.delivery.DeliveryPoint;
import com.selmetec.youla.models.delivery.DeliveryPointScreenData;

import java.util.ArrayList;
import java.util.List;

public class DeliveryPointAdapter extends RecyclerView.Adapter<DeliveryPointAdapter.ViewHolder>
        implements View.OnClickListener {
    private final List<DeliveryPoint> data;
    private OnDeliveryPointClickListener clickListener;
    private DeliveryPoint nearestPoint;
    /**
     * Copied from the screen data's allow-choose flag and applied to every row as it binds.
     */
    private boolean enableClick;
    private boolean searchMode;

    public DeliveryPointAdapter() {
        data = new ArrayList<>();
    }

    public void setClickListener(OnDeliveryPointClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        if (view != null && clickListener != null)
            clickListener.onDeliveryPointClick((DeliveryPoint) view.getTag());
    }

    // Titled rows: the first item and, with a nearest point outside search, the first of all points
    @Override
    public int getItemViewType(int position) {
        return position == 0 || (!searchMode && nearestPoint != null && position == 1) ? 1 : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int viewResId;

        switch (viewType) {
            case 1:
                viewResId = R.layout.item_delivery_point_with_title;
                break;

            default:
                viewResId = R.layout.item_delivery_point;
                break;
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(viewResId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DeliveryPoint point = getDataItem(position);

        // getDataItem yields null only when the list itself holds a null entry; such rows are left
        // unbound.
        if (point == null)
            return;

        int viewType = getItemViewType(position);

        holder.deliveryPointName.setText(point.getName());
        holder.deliveryPointAddress.setText(point.getLocation().description);
        holder.deliveryPointWorktimeTextView.setText(point.getWorktime());

        holder.wrapper.setTag(point);
        holder.wrapper.setOnClickListener(this);
        // Set after the listener because setOnClickListener makes the view clickable; this order
        // keeps rows inert when choosing is not allowed.
        holder.wrapper.setClickable(enableClick);

        // Only rows using the titled layout get a title text.
        if (viewType == 1)
            holder.titleTextView.setText(getTitleItem(position));
    }

    /**
     * Maps an adapter position to a point. Example, outside search with a nearest point and data
     * [A, B]: position 0 gives the nearest point, 1 gives A, and 2 gives B. In search mode, or
     * without a nearest point, the position indexes data directly.
     */
    private DeliveryPoint getDataItem(int position) {
        DeliveryPoint point;
        if (searchMode) {
            point = data.get(position);
        } else {
            if (nearestPoint != null && position == 0) {
                point = nearestPoint;
            } else {
                point = data.get(nearestPoint != null ? position - 1 : position);
            }
        }
        return point;
    }

    @StringRes
    private int getTitleItem(int position) {
        if (searchMode) {
            return R.string.best_matches;
        } else {
            if (nearestPoint != null && position == 0) {
                return R.string.nearest_point;
            } else {
                return R.string.all_points;
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = data.size();

        // The nearest point adds a row only outside search mode, matching the offset used in
        // getDataItem.
        if (nearestPoint != null && !searchMode)
            count++;

        return count;
    }

    public void setData(DeliveryPointScreenData screenData) {
        data.clear();
        data.addAll(screenData.getDeliveryPointList());
        this.nearestPoint = screenData.getNearest();
        enableClick = screenData.getAllowChoose();
        searchMode = screenData.isSearchMode();

        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView deliveryPointName;
        TextView deliveryPointAddress;
        TextView deliveryPointWorktimeTextView;
        View wrapper;
        TextView titleTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.title);
            deliveryPointName = itemView.findViewById(R.id.delivery_point_name);
            deliveryPointAddress = itemView.findViewById(R.id.delivery_point_address);
            deliveryPointWorktimeTextView = itemView.findViewById(R.id.delivery_point_worktime);
            wrapper = itemView.findViewById(R.id.delivery_point_item);
        }
    }

    public interface OnDeliveryPointClickListener {
        void onDeliveryPointClick(DeliveryPoint point);
    }
}
