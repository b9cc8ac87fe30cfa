package ru.albenix.amru.ui.widgets;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.albenix.amru.R;
import ru.albenix.amru.model.Advert;
import ru.albenix.amru.net.clear.Registry;
import ru.albenix.amru.ui.adapter.BindingAdapterHelper;

public final class NoteView extends LinearLayout {

    private final TextView noteView;

    public NoteView(Context context) {
        super(context);
        inflate(getContext(), R.layout.view_note, this);
        noteView = findViewById(R.id.noteView);
    }

    public void setData(Advert advert, OnClickListener editListener){
        // Assumes the notes provider holds a Note for this advert id. The pen drawable is added on
        // every call.
        String text = Registry.registry().getNotesProvider().get(advert.getId()).getText();
        noteView.setText(text);
        noteView.setOnClickListener(editListener);
        BindingAdapterHelper.setDrawableEnd(noteView, R.drawable.ic_pen);
    }
}
