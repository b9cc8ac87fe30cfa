/*
 * Lists bundles as cards with a background image, a title and an optional description. A tap on
 * the image goes to OnBundleClickListener together with a placeholder view used for a transition.
 * setData copies the given list into the adapter's own synchronized list and refreshes everything.
 * Each ViewHolder stores its bundle as the image's tag, so the click handler reads the bundle
 * bound at tap time.
 */
package com.selmetec.youla.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.entity.BundleEntity;
import com.selmetec.youla.views.TargetNetworkImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BundleAdapter extends RecyclerView.Adapter<BundleAdapter.ViewHolder> {

    /**
     * Owned copy of the bundles; setData fills it from the caller's list instead of keeping that
     * list.
     */
    private final List<BundleEntity> data = Collections.synchronizedList(new ArrayList<>());
    private LayoutInflater layoutInflater;
    private OnBundleClickListener clickListener;

    public BundleAdapter(LayoutInflater layoutInflater, OnBundleClickListener clickListener) {
        this.layoutInflater = layoutInflater;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_bundle, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    /**
     * Clearing the bitmap stops a recycled card from showing the previous bundle's image while the
     * next one loads.
     */
    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        holder.recycle();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public BundleEntity getItem(int position){
        // Positions at or past the end give null rather than an exception.
        return data != null && data.size() > position ? data.get(position) : null;
    }

    public void setData(List<BundleEntity> data) {
        this.data.clear();
        // A null list just empties the adapter.
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TargetNetworkImageView bkg;
        private final TextView title;
        private final TextView descr;
        private final View transitionDummy;

        public ViewHolder(View itemView) {
            super(itemView);

            bkg = (TargetNetworkImageView) itemView.findViewById(R.id.bkg);
            bkg.setUseRectangleUrlResize(true);
            title = (TextView) itemView.findViewById(R.id.title);
            descr = (TextView) itemView.findViewById(R.id.descr);
            transitionDummy = itemView.findViewById(R.id.dummy);
        }

        public void bind(BundleEntity bundle) {
            // Listener and tag are set on every bind, so a reused holder reports the bundle it
            // currently shows.
            bkg.setOnClickListener(this::openBundle);
            bkg.setTag(bundle);

            bkg.download(bundle.getFirstImageUrl());

            title.setText(bundle.getName());

            String description = bundle.getDescription();
            boolean isEmpty = TextUtils.isEmpty(description);
            // An empty or null description hides the view so that it takes no space.
            descr.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            descr.setText(description);
        }

        public void recycle() {
            bkg.setImageBitmap(null);
        }

        private void openBundle(View view) {
            Object tag = view.getTag();
            // Taps are ignored when no listener was given.
            if (clickListener != null && tag instanceof BundleEntity) {
                clickListener.onBundleClick((BundleEntity) tag, transitionDummy);
            }
        }
    }

    public interface OnBundleClickListener {
        void onBundleClick(BundleEntity bundle, View transitionDummy);
    }
}
