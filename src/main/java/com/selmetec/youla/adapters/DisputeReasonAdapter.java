/*
 * Lists dispute reasons and marks which one is selected, leaving clicks to a single shared
 * listener. Each row carries its DisputeReason as the view tag, so the listener set through
 * setListener reads the tapped reason from the clicked view. With a selection, only the row whose
 * code matches shows its image; with no selection, every row shows the link icon.
 */
package com.selmetec.youla.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.data.model.order.DisputeReason;

import java.util.List;

public class DisputeReasonAdapter extends RecyclerView.Adapter<DisputeReasonAdapter.DisputeReasonHolder> {

    /**
     * Held by reference, not copied; a null list yields zero rows.
     */
    private List<DisputeReason> dataSet;
    private DisputeReason selected;
    /**
     * Should be set before rows are bound, because onBindViewHolder attaches whatever value is
     * current.
     */
    private View.OnClickListener listener;

    public DisputeReasonAdapter(List<DisputeReason> dataSet, DisputeReason selected) {
        this.dataSet = dataSet;
        this.selected = selected;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public DisputeReasonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dispute_reason, parent, false);
        return new DisputeReasonHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DisputeReasonHolder holder, int position) {
        DisputeReason reason = dataSet.get(position);
        holder.textView.setText(reason.getTitle());
        holder.itemView.setOnClickListener(listener);
        // The listener gets only the View, so the reason is stored as its tag for lookup on click.
        holder.itemView.setTag(reason);
        if (selected != null) {
            // Rows are matched on code rather than object identity, so a selected reason from
            // another list instance still marks the right row.
            holder.imageView.setVisibility(selected.getCode() == reason.getCode() ? View.VISIBLE : View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(R.drawable.ic_link);
        }
    }

    @Override
    public int getItemCount() {
        return dataSet == null ? 0 : dataSet.size();
    }

    final class DisputeReasonHolder extends RecyclerView.ViewHolder {
        final TextView textView;
        final ImageView imageView;

        DisputeReasonHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_item);
            imageView = itemView.findViewById(R.id.iv_item);
        }
    }
}
