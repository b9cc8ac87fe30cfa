/*
 * Shows a screen whose whole content is the map layout, inflated after the base activity's own
 * onCreate setup.
 */
package com.selmetec.youla.activities.location;

import android.os.Bundle;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;

public class FilterMapActivity extends YActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_map);
    }
}
