/*
 * Shows a list of dispute reasons, one row per reason with its title and an icon. Every row shares
 * the single click listener given by setListener and carries its reason as the view tag, so the
 * listener learns which reason was clicked from that tag. When a selected reason is given, only
 * the row whose code matches it shows its icon; otherwise every row shows the link icon.
 */
package com.selmetec.youla.features.disput.presentation.reason;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.data.model.order.DisputeReason;

import java.util.List;

public class DisputeReasonAdapter extends RecyclerView.Adapter<DisputeReasonAdapter.ReasonViewHolder> {
    private final List<DisputeReason> reasons;
    @Nullable
    private final DisputeReason selectedReason;

    private View.OnClickListener clickListener;

    public DisputeReasonAdapter(@NonNull List<DisputeReason> reasons,
                                @Nullable DisputeReason selectedReason) {
        this.reasons = reasons;
        this.selectedReason = selectedReason;
    }

    @Override
    public int getItemCount() {
        return reasons == null ? 0 : reasons.size();
    }

    /**
     * Must be called before rows are bound, because each row keeps the listener that was current
     * when it was bound.
     */
    public void setListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonViewHolder viewHolder, int position) {
        DisputeReason reason = reasons.get(position);
        viewHolder.titleView.setText(reason.getTitle());
        viewHolder.itemView.setOnClickListener(clickListener);
        // The tag is how the click handler finds which reason this row stands for.
        viewHolder.itemView.setTag(reason);

        // Visibility is set in both branches because recycled rows otherwise keep the state of the
        // reason they showed before.
        if (this.selectedReason != null) {
            viewHolder.iconView.setVisibility(
                selectedReason.getCode() != reason.getCode()
                    ? View.GONE
                    : View.VISIBLE
            );

        } else {
            viewHolder.iconView.setVisibility(View.VISIBLE);
            viewHolder.iconView.setImageResource(R.drawable.ic_link);
        }
    }

    @NonNull
    @Override
    public ReasonViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new ReasonViewHolder(inflater.inflate(R.layout.item_dispute_reason, viewGroup, false));
    }

    final class ReasonViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final ImageView iconView;

        ReasonViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.reason_title);
            iconView = itemView.findViewById(R.id.reason_iv);
        }
    }
}
