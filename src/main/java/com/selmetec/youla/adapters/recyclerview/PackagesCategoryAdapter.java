/*
 * Shows categories as rows with a name and a network icon, and emits the tapped category on a
 * subject that reaches only current subscribers. setData stores the given list and redraws all
 * rows; a null list gives zero rows.
 */
package com.selmetec.youla.adapters.recyclerview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.entity.CategoryEntity;
import com.selmetec.youla.views.ItemRowView;

import com.squareup.picasso.Picasso;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class PackagesCategoryAdapter extends RecyclerView.Adapter<PackagesCategoryAdapter.ViewHolder> {

  private List<CategoryEntity> data;
  private final PublishSubject<CategoryEntity> clicks = PublishSubject.create();

  public void setData(List<CategoryEntity> data) {
    this.data = data;
    notifyDataSetChanged();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_row_view, parent, false);

    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    final CategoryEntity entity = data.get(position);

    holder.itemRowView.setTitle(entity.getName());
    holder.itemRowView.setOnClickListener(view -> clicks.onNext(entity));
    // The row's icon view shows the category's network icon; an empty URL clears it.
    holder.itemRowView.setIconVisible(true);
    if (!TextUtils.isEmpty(entity.getIconUrl())) {
      Picasso.with(holder.itemView.getContext()).load(entity.getIconUrl()).into(holder.itemRowView.getIconImageView());
    } else {
      // The pending load is cancelled first, so a request started for this recycled view's earlier
      // category cannot land after the clear.
      Picasso.with(holder.itemView.getContext()).cancelRequest(holder.itemRowView.getIconImageView());
      holder.itemRowView.getIconImageView().setImageDrawable(null);
    }
  }

  @Override
  public int getItemCount() {
    return data != null ? data.size() : 0;
  }

  public PublishSubject<CategoryEntity> getClicks() {
    return clicks;
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    ItemRowView itemRowView;

    public ViewHolder(View itemView) {
      super(itemView);

      itemRowView = itemView.findViewById(R.id.item_row_view_item);
    }
  }
}
