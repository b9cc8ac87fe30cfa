/*
 * Shows one read-only key and value row of a dynamic list. bind finds the views that showData and
 * setSideMargins use, so it must have run first. showData writes the key with an optional unit,
 * then the single value or the joined value list, and sets the divider and bottom margin from the
 * item's flags; clicks are ignored.
 */
package com.selmetec.youla.adapters.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.baseadapter.AbsDynamicViewHolder;
import com.selmetec.youla.adapters.baseadapter.DynamicAdapter;
import com.selmetec.youla.models.dynamic.FieldItem;
import com.selmetec.youla.utils.ScreenUtils;

import java.util.List;

public class FieldViewHolder extends AbsDynamicViewHolder {

	AppCompatTextView mKey;
	AppCompatTextView mValue;
	LinearLayout mWrapper;
	View bottomDivider;
	private int mBottomFieldMargin = 0;

	/**
	 * 8 dp in pixels, computed once when the class loads.
	 */
	private final static int KEY_RIGHT_PADDING = ScreenUtils.dpToPx(8);

	public FieldViewHolder(View itemView,
			DynamicAdapter.OnItemActionListener dynamicAdapterOnItemActionListener) {
		super(itemView, dynamicAdapterOnItemActionListener);
	}

	@Override
	public void setOnClickListener(View.OnClickListener listener) {
	}

	public void setSideMargins(int sideMargins) {
		// -1 leaves padding and divider margins as they are; any other value pads the key's left
		// and the value's right, sets both divider margins, and gives the key 8 dp on its right.
		if (sideMargins != -1) {
			mKey.setPadding(sideMargins, 0, KEY_RIGHT_PADDING, 0);
			((LinearLayout.LayoutParams) bottomDivider.getLayoutParams()).leftMargin = sideMargins;
			mValue.setPadding(0, 0, sideMargins, 0);
			((LinearLayout.LayoutParams) bottomDivider.getLayoutParams()).rightMargin = sideMargins;
		}
	}

	public void setBottomMargin(int margin) {
		// Takes effect at the next showData, and only for items that ask for a custom bottom
		// margin; others get 0.
		mBottomFieldMargin = margin;
	}

	@Override
	public void showData(Object item) {
		if (item instanceof FieldItem) {
			FieldItem fieldItem = (FieldItem) item;

			mKey.setText(fieldItem.getName());
			if (!TextUtils.isEmpty(fieldItem.getUnit())) {
				// E.g. name "Weight" and unit "kg" give "Weight, kg".
				mKey.append(", " + fieldItem.getUnit());
			}

			List<FieldItem.Value> values = fieldItem.getValues();

			if (values != null && !values.isEmpty()) {
				fillByListOfValues(values);
			} else {
				mValue.setText(fieldItem.getValue());
			}

			bottomDivider.setVisibility(fieldItem.isNeedBottomDivider() ? View.VISIBLE : View.GONE);

			((LinearLayout.LayoutParams) mWrapper.getLayoutParams()).bottomMargin = fieldItem.isNeedCustomMarginBottom() ? mBottomFieldMargin : 0;
		}
	}

	@Override
	public void bind(View contentView) {
		mKey = (AppCompatTextView) contentView.findViewById(R.id.key);
		mValue = (AppCompatTextView) contentView.findViewById(R.id.value);
		mWrapper = (LinearLayout) contentView.findViewById(R.id.fl_wrapper);
		bottomDivider = contentView.findViewById(R.id.filter_bottom_divider);
	}

	private void fillByListOfValues(List<FieldItem.Value> valueList) {
		if (valueList.size() == 1) {
			mValue.setText(valueList.get(0).getValue());
		} else {
			StringBuilder sb = new StringBuilder();
			// E.g. Red, Blue and Green give "Red, Blue, Green", with no comma after the last.
			for (int i = 0, size = valueList.size(); i < size; i++) {
				sb.append(valueList.get(i).getValue());
				if (i != valueList.size() - 1) sb.append(", ");
			}
			mValue.setText(sb.toString());
		}
	}
}
