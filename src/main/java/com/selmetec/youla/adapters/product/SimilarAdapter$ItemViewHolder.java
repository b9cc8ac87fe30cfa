/*
 * Holds a similar-item row's image, cost text and favorite view, filled by its view binding rather
 * than by the constructor.
 */
package com.selmetec.youla.adapters.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;

import butterknife.BindView;

class SimilarAdapter$ItemViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.prev_cost)
    TextView cost;

    @BindView(R.id.favorite)
    View favorite;

    protected SimilarAdapter$ItemViewHolder() {
        super(null);
    }
}
