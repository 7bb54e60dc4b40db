// Stand-in for the options picker (com.bigkoo.pickerview): receives the chosen positions.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /** Positions in the three columns (0 for an empty column); v is the submit button. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
