/*
 * Lets the user edit the text of a Note that belongs to an advert, then returns the updated Note
 * to the target fragment. Save records an analytics event and writes the entered text into the
 * Note taken from the arguments. That Note is returned as RESULT_OK under the caller's key. There
 * is no cancel button, so closing the dialog any other way delivers nothing.
 */
package ru.albenix.amru.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import ru.albenix.amru.R;
import ru.albenix.amru.model.Note;
import ru.albenix.amru.net.clear.Registry;
import ru.albenix.amru.ui.widgets.InputNoteView;

public class InputNoteDialog extends DialogFragment {
    private static String NOTE_EXTRA = "note";
    private static String NAME_EXTRA = "name_extra";

    public static InputNoteDialog newInstance(Note note, String nameExtra) {
        InputNoteDialog frag = new InputNoteDialog();
        Bundle args = new Bundle();
        args.putSerializable(NOTE_EXTRA, note);
        args.putString(NAME_EXTRA, nameExtra);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        String nameExtra = arguments.getString(NAME_EXTRA);
        final Note note = (Note) arguments.getSerializable(NOTE_EXTRA);
        // A note without an advertId is rejected while the dialog is being built, before any view
        // is created.
        if (note == null || note.getAdvertId() == null) {
            throw new NullPointerException("Note or advertId can not be NULL");
        }

        InputNoteView inputNoteView = new InputNoteView(getActivity());
        inputNoteView.setData(note);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_note_title);
        builder.setView(inputNoteView);

        builder.setPositiveButton(R.string.dialog_note_save, (dialog, which) -> {
            // The analytics event is logged on every save, whether or not the text changed.
            Registry.registry().getAnalytics().getNotes().create();
            // This mutates the Note deserialized from the arguments, and that same object is what
            // the result carries.
            note.setText(inputNoteView.getNoteText());

            Intent data = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable(nameExtra, note);
            data.putExtras(bundle);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
            dismiss();
        });

        return builder.create();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateDialog, so the dialog and its window exist. Keeping the keyboard
        // visible lets the user type the note immediately.
        Window window = getDialog().getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
