/*
 * Shows one read-only profile field: its title, and its content passed through the item's mask, or
 * a "not filled" string when the masked result is empty. Empty content also shows the arrow and
 * the icons-colored content text, with the title in alert color only for required items. Filled
 * content hides the arrow and uses the item's own color.
 */
package com.selmetec.youla.adapters.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.baseadapter.AbsDynamicViewHolder;
import com.selmetec.youla.adapters.baseadapter.DynamicAdapter;
import com.selmetec.youla.models.dynamic.ProfileDataItem;
import com.selmetec.youla.utils.StringUtils;

public class ProfileDataViewHolder extends AbsDynamicViewHolder{
    TextView mTitle;
    TextView mContent;
    ImageView mArrow;

    public ProfileDataViewHolder(View itemView, DynamicAdapter.OnItemActionListener clickListener) {
        super(itemView, clickListener);
    }


    @Override
    public void showData(Object object) {
        if (object instanceof ProfileDataItem) {
            ProfileDataItem item = (ProfileDataItem) object;
            mTitle.setText(item.getName());
            String content = StringUtils.maskText(item.getContent(), item.getMask());
            mContent.setText(TextUtils.isEmpty(content)
                    ? itemView.getContext().getString(R.string.not_filled) : content);
            // Tests the raw content, not the masked text, so the color branch can differ from the
            // placeholder choice when masking empties a non-empty value.
            if(TextUtils.isEmpty(item.getContent())) {
                mArrow.setVisibility(View.VISIBLE);
                mTitle.setTextColor(ContextCompat.getColor(itemView.getContext(),item.isRequired() ? R.color.alert
                        : R.color.primary_text));
                mContent.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.icons));
            } else {
                mTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primary_text));
                mContent.setTextColor(ContextCompat.getColor(itemView.getContext(), item.getColorResource()));
                // INVISIBLE rather than GONE keeps the arrow's space, so the row layout does not
                // shift between filled and empty.
                mArrow.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void bind(View itemView) {
        // The title and content ids come from the clearnet.android resources; the arrow id comes
        // from the app's own resources.
        mTitle = itemView.findViewById(clearnet.android.R.id.title);
        mContent = itemView.findViewById(clearnet.android.R.id.content);
        mArrow = itemView.findViewById(R.id.arrow);
    }
}
