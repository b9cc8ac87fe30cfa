/*
 * Wraps an item view with no fields and no binding logic.
 */
package com.selmetec.youla.adapters.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FallbackVH extends RecyclerView.ViewHolder {
	public FallbackVH(View itemView) {
		super(itemView);
	}
}
