/*
 * Shows review quotations in a RecyclerView from its own copy of the given list. Each row has an
 * icon, an HTML-formatted content line, a name, and a details icon shown only when the quotation
 * carries a review id. Binding certain rows calls LastCellVisibleListener so the caller can supply
 * more items. addQuotations appends those items and sends a matching range-insert notification.
 * Row clicks are passed to OnItemClickListener with the bound quotation.
 */
package ru.albenix.amru.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.albenix.amru.R;
import ru.albenix.amru.model.review.ReviewQuotation;
import ru.albenix.amru.utils.Util;

public class ReviewQuotationsListAdapter extends RecyclerView.Adapter<ReviewQuotationsListAdapter.ReviewQuotationHolder> {

    private Context mContext;
    private ArrayList<ReviewQuotation> mQuotations;
    private final OnItemClickListener mListener;
    private LastCellVisibleListener mLastCellVisibleListener;

    public ReviewQuotationsListAdapter(Context context, List<ReviewQuotation> quotations, LastCellVisibleListener lastCellVisibleListener, OnItemClickListener listener) {
        this.mContext = context;
        this.mQuotations = new ArrayList<>(quotations);
        this.mListener = listener;
        this.mLastCellVisibleListener = lastCellVisibleListener;
    }

    /**
     * Returns the internal list itself, not a copy, so changes made through it bypass the
     * adapter's notifications.
     */
    public ArrayList<ReviewQuotation> getAllItems() {
        return mQuotations;
    }

    @Override
    public ReviewQuotationHolder onCreateViewHolder(final ViewGroup viewGroup, int type) {
        return new ReviewQuotationHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_review_quotation, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ReviewQuotationHolder holder, int position) {
        holder.bind(mQuotations.get(position), mListener);

        // The listener fires when the seventh row from the end and the last row are bound, so with
        // 20 items it fires at positions 13 and 19. With fewer than 7 items only the last row
        // triggers it, and rebinding the same row calls it again.
        if (position == getItemCount() - 7 || position == getItemCount() - 1) {
            if(mLastCellVisibleListener != null) {
                mLastCellVisibleListener.onLastCellVisible();
            }
        }
    }

    @Override
    public int getItemCount() {
        return mQuotations != null ? mQuotations.size() : 0;
    }

    public void addQuotations(List<ReviewQuotation> items) {
        // Null or empty input changes nothing and sends no notification.
        if (items != null && !items.isEmpty()) {
            if (mQuotations == null) {
                mQuotations = new ArrayList<>(items);
            } else {
                mQuotations.addAll(items);
            }
            // The inserted range starts at the old size, so 10 existing plus 5 new items notifies
            // positions 10 to 14.
            notifyItemRangeInserted(mQuotations.size() - items.size(), items.size());
        }
    }

    public class ReviewQuotationHolder extends RecyclerView.ViewHolder {
        private ImageView quotationTypeIcon;
        private TextView quotationTitle;
        private TextView quotationDescription;
        private ImageView iconDetails;

        public ReviewQuotationHolder(View itemView) {
            super(itemView);
            quotationTypeIcon = itemView.findViewById(R.id.quotationTypeIcon);
            quotationTitle = itemView.findViewById(R.id.quotationTitle);
            quotationDescription = itemView.findViewById(R.id.quotationDescription);
            iconDetails = itemView.findViewById(R.id.iconDetails);
        }

        public void bind(final ReviewQuotation quotation, final OnItemClickListener listener) {
            quotationTypeIcon.setImageResource(quotation.getIconRes());
            quotationTitle.setText(Util.fromHtml(quotation.getContent()));
            quotationDescription.setText(quotation.getName());

            // A null or empty review id hides the details icon with GONE, so the icon also takes
            // no space.
            if(quotation.getReviewId() != null && !quotation.getReviewId().isEmpty()) {
                iconDetails.setVisibility(View.VISIBLE);
            } else {
                iconDetails.setVisibility(View.GONE);
            }

            // The click listener is set again on every bind, replacing the one from the row's
            // previous quotation, so a recycled row reports the quotation it currently shows. A
            // null listener makes clicks do nothing.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onQuotationClick(quotation);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onQuotationClick(ReviewQuotation quotation);
    }

    public interface LastCellVisibleListener {
        void onLastCellVisible();
    }
}
