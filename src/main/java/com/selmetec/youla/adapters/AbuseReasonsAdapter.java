/*
 * Shows claim types read from a database cursor as a RecyclerView list and reports which one the
 * user taps. setClaimCursor supplies the cursor. Binding a row copies its columns into a ClaimType
 * stored as the row view's tag. The adapter itself is the click listener of every row and reads
 * that tag back to hand it to the listener. A listener exists only when the constructing Context
 * implements AbuseReasonListener.
 */
package com.selmetec.youla.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.features.abuse.data.ClaimType;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class AbuseReasonsAdapter extends RecyclerView.Adapter<AbuseReasonsAdapter.ViewHolder> implements View.OnClickListener{
    private Context context;
    private Cursor claimCursor;
    private AbuseReasonListener listener;

    public AbuseReasonsAdapter(Context context) {
        this.context = context;
        // Without this the adapter has no listener and taps on rows are ignored.
        if(context instanceof AbuseReasonListener){
            this.listener = (AbuseReasonListener)context;
        }
    }

    /**
     * Replaces the cursor and redraws the whole list; the previous cursor is not closed here, so
     * closing it stays with the caller.
     */
    public void setClaimCursor(Cursor cursor){
        this.claimCursor = cursor;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_claim_type, parent, false);
        itemView.setOnClickListener(this);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Columns are read by index (0 id, 1 name, 2 description, 3 icon URL), so the query's
        // projection must keep this order.
        claimCursor.moveToPosition(position);
        int id = claimCursor.getInt(0);
        String icon = claimCursor.getString(3);
        String name = claimCursor.getString(1);
        String description = claimCursor.getString(2);
        // The tag on the row view is what onClick reads, since one click listener serves every
        // row.
        holder.container.setTag(new ClaimType(id, name, description, icon));
        RequestCreator creator = Picasso.with(context).load(icon);
        creator.fit();
        creator.into(holder.claimIconIv);
        holder.claimLabelTv.setText(name);
        holder.claimDescriptionTv.setText(description);
    }

    @Override
    public int getItemCount() {
        // Returning 0 before a cursor is set keeps onBindViewHolder, which uses the cursor
        // directly, from being called.
        return claimCursor != null ? claimCursor.getCount() : 0;
    }

    @Override
    public void onClick(View v) {
        ClaimType type = (ClaimType) v.getTag();
        if(listener != null){
            listener.onClickReasonItem(type);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View container;
        ImageView claimIconIv;
        TextView claimLabelTv;
        TextView claimDescriptionTv;

        public ViewHolder(View itemView) {
            super(itemView);
            this.container = itemView;
            this.claimIconIv = (ImageView) itemView.findViewById(R.id.claim_icon_iv);
            this.claimLabelTv = (TextView) itemView.findViewById(R.id.claim_label_tv);
            this.claimDescriptionTv = (TextView) itemView.findViewById(R.id.claim_description_tv);
        }
    }

    public interface AbuseReasonListener{
        void onClickReasonItem(ClaimType claimType);
    }
}
