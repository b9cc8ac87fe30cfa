/*
 * Binds rows of a claim-types cursor to list items, reading id, label, description and icon URL
 * from columns 0, 1, 2 and 3. On a click it builds a ClaimType from those values and passes it to
 * the listener. The icon is loaded only once the view's size is known, and boundIcon stops a late
 * callback from loading into a row that has since been rebound.
 */
package com.selmetec.youla.features.abuse.presentation;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.features.abuse.data.ClaimType;

import kotlin.Unit;

public class AbuseReasonsAdapter extends RecyclerView.Adapter<AbuseReasonsAdapter.ViewHolder> {

    private final ImageLoader imageLoader;
    private AbuseReasonListener listener;
    private Cursor cursor;

    /**
     * The listener is set only when the context implements the interface; otherwise clicks do
     * nothing.
     */
    public AbuseReasonsAdapter(Context context, ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        if (context instanceof AbuseReasonListener){
            listener = (AbuseReasonListener) context;
        }
    }

    @Override public int getItemCount() {
        // Zero until a cursor is set, so the list starts empty.
        return cursor!= null ?  cursor.getCount() : 0;
    }

    /**
     * The old cursor is not closed here; ownership remains with the caller.
     */
    public void setClaimCursor(Cursor cursor){
        this.cursor = cursor;
        notifyDataSetChanged();
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {
        // The column positions are fixed: 0 id, 1 label, 2 description, 3 icon.
        cursor.moveToPosition(position);

        int id = cursor.getInt(0);
        String icon = cursor.getString(3);
        String label = cursor.getString(1);
        String description = cursor.getString(2);
        holder.rootView.setOnClickListener(view -> onReasonClick(id, label, description, icon, view));
        // Clears any image from a previous binding so a recycled row does not show a stale icon.
        holder.iconView.setImageDrawable(null);
        holder.boundIcon = icon;
        if (!TextUtils.isEmpty(icon)) {
            // The callback receives the view's width and height, which resize the image to fit
            // inside them.
            ViewKt.doWithSize(holder.iconView, (width, height) -> loadIcon(icon, holder, width, height));
        }
        holder.labelView.setText(label);
        holder.descriptionView.setText(description);
    }

    private void onReasonClick(int id, String label, String description, String icon, View rootView) {
        // Built from the values captured when the row was bound, not re-read from the cursor.
        ClaimType reason = new ClaimType(id, label, description, icon);
        if (listener != null) {
            listener.onClickReasonItem(reason);
        }
    }


    @Override @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_claim_type, viewGroup, false);
        return new ViewHolder(rootView);
    }

    private Unit loadIcon(String icon, ViewHolder viewHolder, Integer width, Integer height) {
        // Example: a holder bound to icon A and then rebound to B before A's size callback fires
        // has boundIcon B, so A is skipped.
        if (!icon.equals(viewHolder.boundIcon)) {
            return Unit.INSTANCE;
        }
        imageLoader.load(icon,
                new ImageLoader.LoadTarget.ImageView(viewHolder.iconView),
                imageLoader.makeRequest().resize(width, height, ImageLoaderRequest.Resize.Fit.Inside));
        return Unit.INSTANCE;
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView iconView;
        TextView labelView;
        TextView descriptionView;
        String boundIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            iconView = rootView.findViewById(R.id.icon_claim_iv);
            labelView = rootView.findViewById(R.id.claim_label_tv);
            descriptionView = rootView.findViewById(R.id.claim_description_tv);
        }
    }

    public interface AbuseReasonListener {
        void onClickReasonItem(ClaimType type);
    }
}
