/*
 * Fills a dialog list with delivery points, one row per point showing its name and the description
 * of its location. Rows are recycled through a ViewHolder stored in the view's tag. Each row is
 * inflated from item_delivery_point_dialog here, not from the resource passed to the constructor.
 */
package com.selmetec.youla.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.delivery.DeliveryPoint;

import java.util.List;

/**
 * Adapter of delivery point
 */

public class DelivetyPointDialogAdapter extends ArrayAdapter<DeliveryPoint> {
    private Context context;
    public DelivetyPointDialogAdapter(Context context, int resource, List<DeliveryPoint> objects) {
        super(context, resource, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its holder stored as the tag. A reused row takes the holder
        // back from its tag and skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_delivery_point_dialog, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameTextView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.addressTextView = (TextView) convertView.findViewById(R.id.tv_address);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DeliveryPoint deliveryPoint = getItem(position);
        // A null item leaves the reused row's previous texts in place.
        if (deliveryPoint != null) {
            viewHolder.nameTextView.setText(deliveryPoint.getName());
            viewHolder.addressTextView.setText(deliveryPoint.getLocation().description);
        }
        return convertView;
    }

    private static class ViewHolder {
        private TextView nameTextView;
        private TextView addressTextView;
    }
}
