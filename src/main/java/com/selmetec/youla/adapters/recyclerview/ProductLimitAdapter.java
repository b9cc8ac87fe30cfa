/*
 * Lists product limits, each with a title, a category name and icon, and a right-hand image. That
 * image is an error icon when payment failed and a link icon otherwise. Taps emit the limit on a
 * subject that reaches only current subscribers. The adapter owns its list: setData copies the
 * given items, and a null argument acts like clear.
 */
package com.selmetec.youla.adapters.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.limit.ProductLimit;
import com.selmetec.youla.views.NetworkImageView;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class ProductLimitAdapter extends RecyclerView.Adapter<ProductLimitAdapter.ViewHolder> {

  /**
   * Final: setData and clear change its contents, never the reference.
   */
  private final List<ProductLimit> data;
  private final PublishSubject<ProductLimit> clicks = PublishSubject.create();

  public ProductLimitAdapter() {
    this.data = new ArrayList<>();
  }

  public void setData(@Nullable List<ProductLimit> data) {
    this.data.clear();
    if (data != null) {
      this.data.addAll(data);
    }

    notifyDataSetChanged();
  }

  public void clear() {
    this.data.clear();
    notifyDataSetChanged();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_product_limit, parent, false);

    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    final ProductLimit limit = data.get(position);

    holder.titleTextView.setText(limit.getTitle());
    // Every limit needs a category, because getCategory is dereferenced here without a check.
    holder.categoryTextView.setText(limit.getCategory().getName());
    holder.iconImageView.download(limit.getCategory().getIconUrl());
    holder.rootView.setOnClickListener(view -> clicks.onNext(limit));

    // Chosen on every bind, so a recycled row never keeps the previous limit's icon.
    holder.rightImageView.setImageResource(limit.isPaymentFailed() ? R.drawable.ic_error : R.drawable.ic_link);
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  public PublishSubject<ProductLimit> getClicks() {
    return clicks;
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    View rootView;
    TextView titleTextView;
    TextView categoryTextView;
    NetworkImageView iconImageView;
    ImageView rightImageView;

    public ViewHolder(View itemView) {
      super(itemView);

      rootView = itemView.findViewById(R.id.item_product_limit_root);
      titleTextView = itemView.findViewById(R.id.title);
      categoryTextView = itemView.findViewById(R.id.category_name);
      iconImageView = itemView.findViewById(R.id.limit_icon);
      rightImageView = itemView.findViewById(R.id.limit_image);
    }
  }
}
