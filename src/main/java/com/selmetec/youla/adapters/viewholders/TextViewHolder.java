/*
 * Shows a block of HTML-formatted text whose size, color and bottom divider come from a TextItem.
 * For a TextWithPopupItem with non-empty full text, it appends a tappable "detailed" label that
 * hands the full text to the action listener's onDetailTextClick.
 */
package com.selmetec.youla.adapters.viewholders;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.baseadapter.AbsDynamicViewHolder;
import com.selmetec.youla.adapters.baseadapter.DynamicAdapter;
import com.selmetec.youla.models.dynamic.TextItem;
import com.selmetec.youla.models.dynamic.TextWithPopupItem;
import com.selmetec.youla.utils.span.LinkClickableSpan;
import com.selmetec.youla.utils.span.SpannableBuilder;

public class TextViewHolder extends AbsDynamicViewHolder {

    private TextView mContent;
    private View divider;
    private DynamicAdapter.OnItemActionListener listener;

    public TextViewHolder(View view, DynamicAdapter.OnItemActionListener listener) {
        super(view, listener);
        this.listener=listener;
    }

    @Override
    public void showData(Object dynamic) {
        if (dynamic instanceof TextItem) {
            TextItem data = (TextItem) dynamic;
            SpannableBuilder spannableBuilder = new SpannableBuilder(Html.fromHtml(data.getName()));
            // Only the popup subtype gets the extra link, and a null or empty full text adds
            // nothing, not even the separating space.
            if ((dynamic instanceof TextWithPopupItem)) {
                TextWithPopupItem textWithPopupItem = ((TextWithPopupItem) dynamic);
                if (textWithPopupItem.getFullText() != null && !textWithPopupItem.getFullText().isEmpty()) {
                    spannableBuilder.append(" ");
                    spannableBuilder.append(itemView.getResources().getString(R.string.detailed), createClickableSpan(textWithPopupItem.getFullText()));
                }
            }
            mContent.setText(spannableBuilder.build());
            // The size is passed to TextView.setTextSize(float), which reads it in scaled pixels,
            // and getTextColor is used as a color resource id.
            mContent.setTextSize(data.getTextSize());
            mContent.setTextColor(ContextCompat.getColor(itemView.getContext(), data.getTextColor()));
            divider.setVisibility(data.isNeedBottomDivider() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void bind(View view) {
        divider = view.findViewById(R.id.divider);
        mContent = (TextView)view.findViewById(clearnet.android.R.id.content);
        // Without LinkMovementMethod the appended clickable span would not receive taps.
        mContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The span captures fullText, so each bind creates a span tied to that item's text. A null
     * listener makes the tap do nothing.
     */
    private ClickableSpan createClickableSpan(String fullText) {
        return new LinkClickableSpan("", s -> {
            if (listener != null) {
                listener.onDetailTextClick(fullText);
            }
            return null;
        }, false);
    }
}
