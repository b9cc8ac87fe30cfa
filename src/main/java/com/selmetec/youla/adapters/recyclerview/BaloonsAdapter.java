/*
 * Shows a list of filter balloons followed by one extra dummy item. Taps on a balloon's reset
 * control are published as events on a subject that replays the latest event to new subscribers.
 * setDataset diffs the old list against the new one before replacing the contents, so only changed
 * rows are notified. Positions past the dataset use the dummy layout and receive no data.
 */
package com.selmetec.youla.adapters.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.YUIEvent;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.models.Baloon;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

public class BaloonsAdapter extends RecyclerView.Adapter<BaloonsAdapter.ViewHolder>{

    private List<Baloon> dataset;
    /**
     * A BehaviorSubject, so a new subscriber gets the most recent click at once and every click
     * after it.
     */
    private BehaviorSubject<YUIEvent> clicks = BehaviorSubject.create();
    private LayoutInflater layoutInflater;
    private int screenWidth;
    private ImageLoaderProvider imageLoader;

    public BaloonsAdapter(Context context, int screenWidth, ImageLoaderProvider imageLoader) {
        this(LayoutInflater.from(context), screenWidth, imageLoader);
    }

    public BaloonsAdapter(LayoutInflater layoutInflater,int screenWidth, ImageLoaderProvider imageLoader){
        this.layoutInflater = layoutInflater;
        this.dataset = new ArrayList<>();
        this.screenWidth = screenWidth;
        this.imageLoader = imageLoader;
    }

    public BehaviorSubject<YUIEvent> getClicks() {
        return clicks;
    }

    public void setDataset(List<Baloon> dataset) {
        // The diff must be computed before clear(), because the callback reads this.dataset, the
        // same list that is emptied on the next line.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new BaloonsDiifUtils(this.dataset, dataset));
        this.dataset.clear();
        this.dataset.addAll(dataset);
        // Updates are dispatched only after the contents are replaced, so rebinding reads the new
        // items.
        result.dispatchUpdatesTo(this);
    }

    // Positions past the dataset show the trailing dummy item
    @Override
    public int getItemViewType(int position) {
        return position >= dataset.size() ? 1 : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(viewType == 1 ? R.layout.item_baloon_dummy : R.layout.item_baloon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only real balloons are bound. Example: with 3 balloons the count is 4, and position 3
        // (the dummy) skips this block.
        if (position < dataset.size()){
            holder.baloonWrapper.setVisibility(View.VISIBLE);
            Baloon model = dataset.get(position);
            // The model travels on the view's tag, so the listener reads whichever balloon the row
            // is currently bound to.
            holder.deleteBaloon.setTag(model);
            holder.deleteBaloon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clicks.onNext(new YUIEvent.Click.ResetCurrentFilter((Baloon) view.getTag()));
                }
            });
            holder.label.setText(model.label);
            // A null URL hides the icon; setting GONE also resets a recycled row that previously
            // showed one.
            if (model.imageUrl != null){
                holder.icon.setVisibility(View.VISIBLE);
                imageLoader.loadImage(holder.icon, model.imageUrl, null, null, true, false, null);
            }else{
                holder.icon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The +1 is the trailing dummy, so an empty dataset still shows one item.
        return dataset.size() + 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView label;
        ImageView icon, deleteBaloon;
        ViewGroup baloonWrapper;

        public ViewHolder(View itemView) {
            super(itemView);
            baloonWrapper = (ViewGroup) itemView.findViewById(R.id.wrapper);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            label = (TextView) itemView.findViewById(R.id.label);
            deleteBaloon = (ImageView) itemView.findViewById(R.id.reset_filter);
        }
    }
}
