/*
 * Click listener that closes the owning activity with finish, whichever view was clicked.
 */
package com.selmetec.youla.activities.filters;

import android.view.View;

class FiltersActivity$1 implements View.OnClickListener {
    FiltersActivity$1(FiltersActivity activity) {
        this.activity = activity;
    }

    final FiltersActivity activity;

    @Override
    public void onClick(View v) {
       activity.finish();
    }
}
