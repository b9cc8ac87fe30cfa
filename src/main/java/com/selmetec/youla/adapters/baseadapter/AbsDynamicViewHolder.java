/*
 * Base RecyclerView holder for dynamic form rows. The constructor first calls bind so a subclass
 * can look up its views. It then wires item clicks, checked changes and text edits to the
 * adapter's listener, each reporting the holder's current adapter position. Checked and text
 * callbacks are forwarded only while mBound is true. The default addTextWatcher and
 * setOnCheckedChangeListener do nothing, so only subclasses that override them get those
 * callbacks.
 */
package com.selmetec.youla.adapters.baseadapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbsDynamicViewHolder extends RecyclerView.ViewHolder {
    protected boolean mBound;
    public abstract void bind(View view);

    public abstract void showData(Object object);

    public AbsDynamicViewHolder(View itemView, final DynamicAdapter.OnItemActionListener listener) {
        super(itemView);
        // bind runs inside the superclass constructor, before a subclass's own field initializers,
        // so view fields filled here must not have initializers or they would be reset afterward.
        bind(itemView);
        setOnClickListener(view -> {
            if (listener != null)
                listener.onItemClick(getAdapterPosition());
        });

        setOnCheckedChangeListener((view,checked) -> {
            if (listener != null && mBound) {
                listener.onItemCheckedChanged(getAdapterPosition(),checked);
            }
        });

        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (listener != null && mBound) {
                    listener.onItemTextChanged(getAdapterPosition(), editable);
                }
            }
        };
        addTextWatcher(textWatcher);
    }

    public void setOnClickListener(View.OnClickListener listener){
        itemView.setOnClickListener(listener);
    }

    public void addTextWatcher(TextWatcher textWatcher) {

    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
    }
}
