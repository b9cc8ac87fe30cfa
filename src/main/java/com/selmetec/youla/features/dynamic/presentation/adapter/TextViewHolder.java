/*
 * Shows a text item as HTML-rendered text with the item's size and color and an optional bottom
 * divider. When the item is also a TextWithPopupItem with a non-empty full text, a space and a
 * localized "detailed" link are appended. Tapping that link passes the full text to the item
 * listener instead of opening a URL.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.base.utils.span.LinkClickableSpan;
import com.selmetec.youla.base.utils.span.SpannableBuilder;
import com.selmetec.youla.features.dynamic.presentation.model.TextWithPopupItem;

import kotlin.Unit;

public class TextViewHolder extends AbsDynamicViewHolder {
    private View divider;
    private TextView content;
    private final DynamicAdapter.OnItemActionListener listener;

    public TextViewHolder(View itemView, DynamicAdapter.OnItemActionListener onItemActionListener) {
        super(itemView, onItemActionListener);
        this.listener = onItemActionListener;
    }

    @Override
    public void bind(View itemView) {
        divider      = itemView.findViewById(R.id.divider);
        content      = itemView.findViewById(R.id.content);
        // Without LinkMovementMethod, the clickable spans in the built text would not receive
        // taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void showData(Object data) {
        if (data instanceof com.selmetec.youla.features.dynamic.presentation.model.TextItem) {
            com.selmetec.youla.features.dynamic.presentation.model.TextItem textItem = (com.selmetec.youla.features.dynamic.presentation.model.TextItem)data;
            SpannableBuilder builder = new SpannableBuilder(Html.fromHtml(textItem.getName()));
            if((data instanceof TextWithPopupItem)) {
                TextWithPopupItem textWithPopupItem = (TextWithPopupItem) data;
                if(textWithPopupItem.getFullText() != null && !textWithPopupItem.getFullText().isEmpty()){
                    builder.append(" ")
                            .append(itemView.getResources().getString(R.string.detailed), createFullTextSpan(textWithPopupItem.getFullText()));
                }
            }

            content.setText(builder.build());
            // The single-argument setTextSize uses scaled pixels, so getTextSize is taken as sp;
            // getTextColor must be a color resource id.
            content.setTextSize(textItem.getTextSize());
            content.setTextColor(ContextCompat.getColor(itemView.getContext(), textItem.getTextColor()));
            divider.setVisibility(textItem.isNeedBottomDivider() ? View.VISIBLE : View.GONE);
        }
    }

    private ClickableSpan createFullTextSpan(final String fullText) {
        return new LinkClickableSpan("", s -> {
            return handleDetailClick(fullText, s);
        }, false);
    }

    /**
     * The url from the span is ignored, and the full text captured when the span was built is what
     * reaches onDetailTextClick. The method returns null to satisfy the Unit-typed Kotlin
     * callback, and a null listener makes the tap a no-op.
     */
    private Unit handleDetailClick(final String fullText, String url) {
        if(listener != null){
            listener.onDetailTextClick(fullText);
        }
        return null;
    }
}
