/*
 * Shows a section header from a SectionItem. The title is hidden when the name is empty, and the
 * divider appears only when the item asks for it. Any other data is ignored.
 */
package com.selmetec.youla.adapters.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import clearnet.android.R;

import com.selmetec.youla.adapters.baseadapter.AbsDynamicViewHolder;
import com.selmetec.youla.adapters.baseadapter.DynamicAdapter;
import com.selmetec.youla.models.dynamic.SectionItem;

public class SectionViewHolder extends AbsDynamicViewHolder  {

    TextView mTitle;
    View mDivider;

    public SectionViewHolder(View v, DynamicAdapter.OnItemActionListener actionListener) {
        super(v, actionListener);
    }

    @Override
    public void showData(Object data) {
        if (data instanceof SectionItem) {
            SectionItem sItem = ((SectionItem) data);

            mTitle.setText(sItem.getName());
            // An empty or null name hides the title view entirely, so no blank line is left for
            // it.
            mTitle.setVisibility(TextUtils.isEmpty(sItem.getName()) ? View.GONE : View.VISIBLE);
            mDivider.setVisibility(sItem.isNeedDivider() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void bind(View v) {
        // These ids come from the clearnet.android R class imported above.
        mTitle = v.findViewById(R.id.title);
        mDivider = v.findViewById(R.id.divider);
    }

}
