/*
 * Displays plan items as tappable RecyclerView rows, each a text view with the item title and a
 * right-chevron icon. A tap is reported to a listener with the full list and the tapped position.
 */
package ru.albenix.amru.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.util.List;

import ru.albenix.amru.R;
import ru.albenix.amru.model.PlanItem;

public final class AdviceListAdapter extends RecyclerView.Adapter<AdviceListAdapter.AdviceItemHolder> {

    public interface OnAdviceItemClickListener {
        /**
         * Receives the adapter's whole list along with the index, so the handler can also read
         * neighbouring items.
         */
        void onAdviceItemClick(List<PlanItem> list, int position);
    }

    private final List<PlanItem> itemList;
    private final OnAdviceItemClickListener listener;

    public AdviceListAdapter(List<PlanItem> itemList, OnAdviceItemClickListener listener) {
        this.itemList = itemList;
        // A null listener is swapped for a no-op lambda, so the click handlers set at bind time
        // can call it without a null check.
        this.listener = listener == null ? ((list, position) -> {
        }) : listener;
    }

    @NonNull
    @Override
    public AdviceItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_advice, parent, false);
        return new AdviceItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdviceItemHolder holder, int position) {
        PlanItem item = itemList.get(position);
        holder.bind(item);
        holder.itemView.setOnClickListener(view -> listener.onAdviceItemClick(itemList, position));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    static final class AdviceItemHolder extends RecyclerView.ViewHolder {

        private final TextView tvTitle;

        public AdviceItemHolder(View itemView) {
            super(itemView);
            // The root of the item_advice layout must be a TextView, or this cast throws
            // ClassCastException.
            tvTitle = (TextView) itemView;
            // The chevron is set once per holder here, not on each bind, since it never changes
            // with the item.
            setUpRightArrow();
        }

        private void setUpRightArrow() {
            Drawable drawableRight = VectorDrawableCompat.create(
                itemView.getResources(),
                R.drawable.amru_ic_chevron_right,
                itemView.getContext().getTheme()
            );
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        }

        public void bind(PlanItem item) {
            tvTitle.setText(item.title());
        }
    }
}
