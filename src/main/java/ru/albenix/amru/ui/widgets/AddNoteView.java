/*
 * Shows a single text view with an add-note label and an edit icon on its left. Click listeners
 * are forwarded to that text view instead of the whole layout.
 */
package ru.albenix.amru.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import ru.albenix.amru.R;

public final class AddNoteView extends LinearLayout {
    private final TextView addNoteView;

    public AddNoteView(Context context) {
        super(context);
        inflate(context, R.layout.view_add_note, this);
        addNoteView = findViewById(R.id.addNoteView);
        init();
    }

    private void init() {
        // Created through VectorDrawableCompat, so the vector icon is built with the context's
        // theme.
        final Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_edit_list, getContext().getTheme());
        addNoteView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.default_padding));
        addNoteView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        addNoteView.setOnClickListener(l);
    }
}
