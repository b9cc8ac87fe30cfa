/*
 * A RecyclerView view holder that also carries an int type tag. Code in this package sets the tag
 * through setType, and anyone can read it through getType.
 */
package com.selmetec.youla.presentation.lrv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LRVViewHolder extends RecyclerView.ViewHolder {

    int type;

    public LRVViewHolder(View itemView) {
        super(itemView);
    }

    void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
