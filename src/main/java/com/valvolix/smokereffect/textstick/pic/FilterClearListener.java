/*
 * Resets the filter screen. It puts the edit screen's static sourceBitmap back into the filter
 * image and calls applyFilter with index 0.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.View;
import android.widget.Toast;

class FilterClearListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_FilterActivity activity;

    FilterClearListener(Smoker_Effect_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, "clear", Toast.LENGTH_SHORT)
                .show();
        activity.filterImage.setImageBitmap(Smoker_Effect_Palladium_EditActivity.sourceBitmap);
        activity.applyFilter(0);
    }
}
