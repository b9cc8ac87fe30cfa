/*
 * Note editor with a live character counter. A Kotlin-style TextWatcher rewrites the counter after
 * every change to the EditText, showing the current length against
 * R.integer.max_symbols_number_note. setData loads a Note's text, and getNoteText reads the edited
 * text back.
 */
package ru.albenix.amru.ui.widgets;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;

import ru.am.kutils.sugar.TextWatcher;
import ru.am.kutils.sugar.TextWatcherKt;
import ru.albenix.amru.R;
import ru.albenix.amru.model.Note;

public final class InputNoteView extends LinearLayout {

    private final EditText noteView;
    private final TextView symbolsNumberView;

    public InputNoteView(Context context) {
        super(context);
        inflate(getContext(), R.layout.input_note_view, this);
        noteView = findViewById(R.id.noteView);
        symbolsNumberView = findViewById(R.id.symbolsNumberView);
        init();
    }

    private void init(){
        TextWatcher watcher = TextWatcherKt.textWatcher();
        // The lambda returns Unit.INSTANCE because the watcher's action is a Kotlin function type.
        watcher.afterTextChangedAction(editable -> {
            symbolsNumberView.setText(
                    getResources().getString(R.string.count_symbol,
                    editable.toString().length(),
                    getResources().getInteger(R.integer.max_symbols_number_note)));
            return Unit.INSTANCE;
        });
        noteView.addTextChangedListener(watcher);
    }

    public void setData(Note note){
        String text = note.getText();
        noteView.setText(text);
        // setText also fires the watcher, so the counter updates here. The cursor is then moved to
        // the end of the text, and a null text skips that step.
        if(text != null) noteView.setSelection(text.length());
    }

    public String getNoteText(){
        return noteView.getText().toString();
    }
}
