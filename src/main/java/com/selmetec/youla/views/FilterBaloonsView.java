/*
 * A RelativeLayout that, whatever constructor is used, inflates its filter-balloon layout into
 * itself, binds the reset button, reset wrapper, balloon list and list wrapper through
 * ButterKnife, and sets the list to scroll horizontally with a ScaleFadeAnimator built with 250.
 * Because every constructor runs prepare, the bound fields exist before any setter is called.
 * Reset-button clicks are forwarded to a stored listener, and hasBaloons answers from the list
 * adapter's item count.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetec.youla.R;
import com.selmetec.youla.animators.ScaleFadeAnimator;
import com.selmetec.youla.models.Baloon;

import java.util.List;

public class FilterBaloonsView extends RelativeLayout {
	@BindView(R.id.reset_button)
	View resetButton;

	@BindView(R.id.rel_reset_filters)
	View resetFiltersWrapper;

	@BindView(R.id.rv_baloons)
	RecyclerView baloonsRv;

	@BindView(R.id.rv_baloons_wrapper)
	ViewGroup filterBaloonsWrapper;

	private boolean isExpanded;

	private FilterBaloonsListener filterBaloonsListener;

	/**
	 * Read at click time rather than captured, so a later setter call changes what the existing
	 * button listener forwards to.
	 */
	private View.OnClickListener resetButtonClickListener;
	private Context context;

	public FilterBaloonsView(Context context) {
		super(context);
		prepare(context);
	}

	public FilterBaloonsView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		prepare(context);
	}

	public FilterBaloonsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		prepare(context);
	}

	public void setup(List<Baloon> baloons) {
	}

	/** True while the balloon row's adapter holds at least one balloon. */
	public boolean hasBaloons() {
		// A list with no adapter yet counts as empty instead of throwing.
		return baloonsRv.getAdapter() != null && baloonsRv.getAdapter().getItemCount() > 0;
	}

	public void setIsExpanded(boolean isExpanded) {
		this.isExpanded = isExpanded;
	}

	public void setFilterBaloonsListener(FilterBaloonsListener filterBaloonsListener) {
		this.filterBaloonsListener = filterBaloonsListener;
	}

	public void setResetButtonClickListener(OnClickListener resetButtonClickListener) {
		this.resetButtonClickListener = resetButtonClickListener;
		// A fresh wrapper listener is set on every call; passing null leaves a wrapper that
		// ignores clicks rather than removing it.
		resetButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (FilterBaloonsView.this.resetButtonClickListener != null) {
					FilterBaloonsView.this.resetButtonClickListener.onClick(v);
				}
			}
		});
	}

	private void prepare(Context context) {
		this.context = context;
		// Inflating with this as the root attaches the layout's views under this view and returns
		// this, so the bind call below finds the ids.
		View view = RelativeLayout.inflate(context, R.layout.view_filter_baloon, this);
		ButterKnife.bind(this, view);

		// Horizontal and not reversed, so balloons appear in adapter order from the start edge.
		baloonsRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
		baloonsRv.setItemAnimator(new ScaleFadeAnimator(250));
	}

	public interface FilterBaloonsListener {
		void onShow();

		void onHide();

		void onBaloonCloseClick(Baloon baloon);
	}
}
