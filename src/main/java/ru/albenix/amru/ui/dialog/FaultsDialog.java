/*
 * Shows a list of faults as single-choice items with capitalized names and hands the tapped Fault
 * back to the target fragment. The Fault goes in the result Intent under a key chosen by the
 * caller. Tapping an item sends RESULT_OK with that Fault and closes the dialog at once. The only
 * button closes the dialog without a result. Both button slots are painted blue once the dialog is
 * shown.
 */
package ru.albenix.amru.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import ru.am.kutils.ExtensionsKt;
import ru.albenix.amru.R;
import ru.albenix.amru.model.Fault;
import ru.albenix.amru.utils.Convert;

public class FaultsDialog extends DialogFragment {
    private static String ITEMS_DICTIONARIES_EXTRA = "items_dictionaries";
    private static String NAME_EXTRA = "name_extra";
    private static String TITLE_EXTRA = "title";

    public static FaultsDialog newInstance(ArrayList<Fault> dictionaries, String title, String nameExtra) {
        FaultsDialog frag = new FaultsDialog();
        Bundle args = new Bundle();
        args.putSerializable(ITEMS_DICTIONARIES_EXTRA, dictionaries);
        args.putString(TITLE_EXTRA, title);
        args.putString(NAME_EXTRA, nameExtra);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        final String nameExtra = arguments.getString(NAME_EXTRA);
        String title = arguments.getString(TITLE_EXTRA);

        // Unchecked cast. A missing list is replaced by an empty one, so the dialog then shows
        // only the title and the button.
        ArrayList<Fault> faults = (ArrayList<Fault>) arguments.getSerializable(ITEMS_DICTIONARIES_EXTRA);

        if (faults == null) {
            faults = new ArrayList<>();
        }
        final ArrayList<Fault> dictionaries = faults;

        // Names are built in list order, so a list position maps straight back to
        // dictionaries.get(position).
        String[] names = new String[dictionaries.size()];
        for (int i = 0; i < dictionaries.size(); i++) {
            names[i] = Convert.capitalize(dictionaries.get(i).getName());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);

        // A checked index of -1 means no item is preselected. The tapped position is read back
        // from the list view and used to index the fault list.
        builder.setSingleChoiceItems(names, -1, (dialog, which) -> {
            int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();

            Intent data = new Intent();
            Bundle bundle = new Bundle();
            Fault dictionary = dictionaries.get(selectedPosition);
            bundle.putSerializable(nameExtra, dictionary);
            data.putExtras(bundle);
            // The caller must set a target fragment and request code before showing this dialog,
            // because the result goes straight to that fragment's onActivityResult.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
            dialog.dismiss();
        });

        // The positive slot carries the cancel label and only dismisses, so no result is
        // delivered.
        builder.setPositiveButton(R.string.dialog_button_cancel, (dialog, which) -> dismiss());

        AlertDialog alertDialog = builder.create();
        // Painting waits for the show listener because AlertDialog buttons are only reachable
        // after the dialog is shown.
        alertDialog.setOnShowListener(dialog ->
                        ExtensionsKt.paintButtons(alertDialog,
                                ContextCompat.getColor(getContext(), R.color.blue),
                                DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE));

        return alertDialog;
    }
}
