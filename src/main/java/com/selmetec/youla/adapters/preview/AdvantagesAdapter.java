/*
 * Shows a list of Advantage objects in a RecyclerView, one row per entry, each row holding an icon
 * and a description text.
 */
package com.selmetec.youla.adapters.preview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.preview.Advantage;

import java.util.List;

public class AdvantagesAdapter extends RecyclerView.Adapter<AdvantagesAdapter.AdvantageViewHolder> {

    /**
     * Kept by reference, not copied; the adapter never changes it, and a null list makes
     * getItemCount throw.
     */
    private List<Advantage> advantages;

    public AdvantagesAdapter(List<Advantage> advantages) {
        this.advantages = advantages;
    }

    @Override
    public int getItemCount() {
        return advantages.size();
    }

    @Override
    public void onBindViewHolder(AdvantageViewHolder holder, int position) {
        Advantage advantage = advantages.get(position);

        // The icon comes from the advantage's icon type, which supplies a drawable resource id.
        holder.icon.setImageResource(advantage.getIconType().getDrawableRes());
        holder.description.setText(advantage.getDescription());
    }

    @Override
    public AdvantageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_advert_advantages_item, parent, false);

        return new AdvantageViewHolder(view);
    }

    class AdvantageViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView description;

        AdvantageViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder and reused on every bind.
            icon = itemView.findViewById(R.id.icon);
            description = itemView.findViewById(R.id.description);
        }
    }
}
