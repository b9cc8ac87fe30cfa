/*
 * Lists delivery options, each showing its name, period and a price formatted with the short
 * rouble label from resources. A tapped option is passed to an optional listener. The adapter
 * itself is the click listener of every row and reads the option back from the row's tag.
 */
package com.selmetec.youla.adapters.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.delivery.Delivery;
import com.selmetec.youla.utils.TypeFormatter;

import java.util.ArrayList;
import java.util.List;

public class DeliveryTypeAdapter extends RecyclerView.Adapter<DeliveryTypeAdapter.ViewHolder>
    implements View.OnClickListener {

  private List<Delivery> data;
  /**
   * Held only to read the rouble string while binding.
   */
  private Context context;
  private OnDeliveryTypeClickListener listener;

  public DeliveryTypeAdapter(Context context) {
    this.context = context;
    this.data = new ArrayList<>();
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_delivery_type, parent, false);

    return new ViewHolder(view);
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    Delivery item = data.get(position);

    holder.deliveryNameTextView.setText(item.getName());
    holder.deliveryTimeTextView.setText(item.getPeriod());
    // A new formatter is built on every bind from the item's price and gets the rouble label
    // before build().
    TypeFormatter.CostFormatter.Builder builder = TypeFormatter.CostFormatter.Builder(item.getPrice());
    builder.withRoubleShort(context.getString(R.string.roubles_short));
    holder.deliveryCostTextView.setText(builder.build());

    holder.deliveryClickWrapper.setTag(item);
    holder.deliveryClickWrapper.setOnClickListener(this);
  }

  @Override public void onClick(View view) {
    if (view == null)
      return;

    // Clicks are dropped while no listener is set.
    if (listener != null) {
      Delivery delivery = (Delivery) view.getTag();
      listener.onDeliveryTypeClick(delivery);
    }
  }

  @Override public int getItemCount() {
    // Null-safe because setData stores whatever list it is given, including null.
    return data != null ? data.size() : 0;
  }

  public void setData(List<Delivery> data) {
    // Stores the caller's reference rather than a copy, so later changes to that list reach the
    // rows without a notify.
    this.data = data;

    notifyDataSetChanged();
  }

  public void setClickListener(OnDeliveryTypeClickListener listener) {
    this.listener = listener;
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    TextView deliveryNameTextView;
    TextView deliveryTimeTextView;
    TextView deliveryCostTextView;
    View deliveryClickWrapper;

    public ViewHolder(View itemView) {
      super(itemView);

      deliveryNameTextView = itemView.findViewById(R.id.delivery_name);
      deliveryTimeTextView = itemView.findViewById(R.id.delivery_time);
      deliveryCostTextView = itemView.findViewById(R.id.delivery_cost);
      deliveryClickWrapper = itemView.findViewById(R.id.delivery_item);
    }
  }

  public interface OnDeliveryTypeClickListener {
    void onDeliveryTypeClick(Delivery item);
  }
}
