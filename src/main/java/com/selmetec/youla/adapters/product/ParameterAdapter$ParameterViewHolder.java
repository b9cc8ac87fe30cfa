/*
 * Holds the key and value text views of one parameter row; the annotated fields stay null until
 * the matching view binding fills them from the item view.
 */
package com.selmetec.youla.adapters.product;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;

import butterknife.BindView;

public class ParameterAdapter$ParameterViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.parameter_key)
    TextView mKey;
    @BindView(R.id.parameter_value)
    TextView mValue;

    protected ParameterAdapter$ParameterViewHolder(View itemView) {
        super(itemView);
    }
}
