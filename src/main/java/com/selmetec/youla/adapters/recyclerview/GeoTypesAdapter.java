/*
 * Shows geo types as title-only rows and emits the tapped type on a subject that delivers only to
 * subscribers present at the time of the tap. The list is null until setData runs, and the count
 * treats null as empty.
 */
package com.selmetec.youla.adapters.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.limit.GeoType;
import com.selmetec.youla.views.ItemRowView;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class GeoTypesAdapter extends RecyclerView.Adapter<GeoTypesAdapter.ViewHolder> {

  private List<GeoType> data;
  private final PublishSubject<GeoType> clicks = PublishSubject.create();

  public void setData(List<GeoType> data) {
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
    GeoType entity = data.get(position);

    holder.itemRowView.setTitle(entity.getTitle());
    // The lambda captures this row's entity, so a recycled holder gets a fresh listener for its
    // new item on every bind.
    holder.itemRowView.setOnClickListener(view -> clicks.onNext(entity));
  }

  @Override
  public int getItemCount() {
    return data != null ? data.size() : 0;
  }

  public PublishSubject<GeoType> getClicks() {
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
