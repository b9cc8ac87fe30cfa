/*
 * Supplies a Spinner with rows from a shared country list, showing only each country's name in
 * both the collapsed view and the dropdown. A view is reused only when its tag matches the kind
 * requested, so a dropdown row is never reused as the collapsed view or the reverse. The collapsed
 * view also tints any compound drawables of its text view. Item ids are the positions themselves,
 * and observer registration is ignored, so changes to the list are not pushed to the spinner.
 */
package ru.galnorel.phone_input_field;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.List;

public class CountryAdapter implements SpinnerAdapter
{
    private LayoutInflater inflater;
    /**
     * Kept by reference, so getCount and getItem read the caller's list directly and positions
     * index straight into it.
     */
    private List<Country> countries;

    //toolbar tint color
    int tintColor = Color.parseColor("#778089");

    public CountryAdapter(Context context, List<Country> countries)
    {
        this.inflater = LayoutInflater.from(context);
        this.countries = countries;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup)
    {
        View viewToUse = null;

        // The tag check keeps the dropdown and collapsed layouts apart whenever a view is offered
        // for reuse.
        if (view == null || !view.getTag().toString().equals("DROPDOWN"))
        {
            viewToUse = inflater.inflate(R.layout.toolbar_spinner_item_dropdown, viewGroup, false);
            viewToUse.setTag("DROPDOWN");
        }
        else
        {
            viewToUse = view;
        }

        TextView textView = ((TextView) viewToUse.findViewById(android.R.id.text1));

        // Concatenating with an empty string turns a null name into the text null instead of
        // failing.
        textView.setText("" + countries.get(position).countryName);

        return viewToUse;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver)
    {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver)
    {

    }

    @Override
    public int getCount()
    {
        return this.countries.size();
    }

    @Override
    public Object getItem(int position)
    {
        return this.countries.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so with hasStableIds returning true an id matches a
        // country only while the list order stays the same.
        return position;
    }

    @Override
    public boolean hasStableIds()
    {
        return true;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup)
    {
        View viewToUse = null;

        if (view == null || !view.getTag().toString().equals("NON_DROPDOWN"))
        {
            viewToUse = inflater.inflate(R.layout.toolbar_spinner_item_actionbar_grey, viewGroup, false);
            viewToUse.setTag("NON_DROPDOWN");
        }
        else
        {
            viewToUse = view;
        }
        TextView textView = (TextView) viewToUse.findViewById(android.R.id.text1);


        Drawable[] compoundDrawables = textView.getCompoundDrawables();
        for (Drawable drawable : compoundDrawables)
        {
            if (drawable != null)
            {
                drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
            }
        }
        textView.setText("" + countries.get(position).countryName);

        return viewToUse;
    }

    @Override
    public int getItemViewType(int position)
    {
        return 0;
    }

    @Override
    public int getViewTypeCount()
    {
        return 1;
    }

    @Override
    public boolean isEmpty()
    {
        return false;
    }
}
