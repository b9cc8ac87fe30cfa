/*
 * Feeds a Spinner whose first position is a placeholder prompt, followed by one entry per Bundle,
 * each shown by its "name" string. The closed view shows the placeholder title in the secondary
 * text colour and real entries in the primary colour, while the drop-down shows an empty row for
 * the placeholder. Recycled views are told apart by string tags, so a view inflated from one
 * layout is not refilled as another.
 */
package com.selmetec.youla.adapters.spinner;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selmetec.youla.R;

import java.util.ArrayList;

public final class ClaimAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<Bundle> items;
    private int primaryTextColor;
    private int secondaryTextColor;
    private String defaultTitle;

    public ClaimAdapter(Context context, ArrayList<Bundle> spinnerItems) {
        inflater = LayoutInflater.from(context);
        primaryTextColor = context.getResources().getColor(R.color.text_primary);
        secondaryTextColor = context.getResources().getColor(R.color.text_secondary);

        defaultTitle = context.getResources().getString(R.string.choose_reason);
        this.items = spinnerItems;
    }

    @Override
    public int getCount() {
        // One extra slot for the placeholder: with three bundles the spinner has four positions, 0
        // to 3.
        return items.size() + 1;
    }

    @Override
    public Bundle getItem(int position) {
        // position 0 is the placeholder, items start at position 1
        if (position > 0 && position <= items.size()) {
            return items.get(position - 1);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids cannot tell entries apart.
        return 0;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        if (position == 0) {
            // The placeholder row is inflated fresh every time and never taken from the recycled
            // view.
            view = inflater.inflate(R.layout.list_item_empty, parent, false);
            view.setTag("EMPTY");
            return view;
        }

        // A recycled EMPTY view fails this tag check, so a new drop-down row is inflated instead
        // of writing text into the empty layout.
        if (view == null || !view.getTag().toString().equals("DROPDOWN")) {

            view = inflater.inflate(R.layout.toolbar_spinner_item_dropdown, parent, false);
            view.setTag("DROPDOWN");
        }

        TextView textView = view.findViewById(android.R.id.text1);
        // Shifted by one for the placeholder: drop-down position 2 shows the bundle at index 1.
        textView.setText((items.get(position - 1).getString("name")));

        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {

            view = inflater.inflate(R.layout.toolbar_spinner_item_actionbar_grey, parent, false);
            view.setTag("NON_DROPDOWN");
        }

        TextView textView = view.findViewById(android.R.id.text1);

        if (position == 0) {
            textView.setText(defaultTitle);
        } else {
            textView.setText(items.get(position - 1).getString("name"));
        }

        // Any compound drawables on the text view are tinted with the dark icon colour; empty
        // drawable slots are skipped.
        Drawable[] drawableList = textView.getCompoundDrawables();
        for (Drawable drawable : drawableList) {
            if (drawable != null)
                drawable.setColorFilter(textView.getResources().getColor(R.color.icons_dark), PorterDuff.Mode.SRC_ATOP);
        }

        textView.setTextColor(position == 0 ? secondaryTextColor : primaryTextColor);

        return view;
    }
}
