/*
 * Saves the edited picture and moves to the share screen. It hides every option list and panel,
 * sets the watermark to its save image, captures imageFrame through saveScreenshot, then starts
 * the share activity with a fade and finishes the filter screen.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class FilterSaveListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_FilterActivity activity;

    FilterSaveListener(Smoker_Effect_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, Smoker_Effect_Palladium_ShareActivity.class);
        Toast.makeText(activity, "Image Save Successfully", Toast.LENGTH_SHORT)
                .show();
        // These view changes are made before saveScreenshot runs, and the share activity starts
        // only after the capture call returns.
        activity.overlayRecycler.setVisibility(View.GONE);
        activity.filterRecycler.setVisibility(View.GONE);
        activity.pixelRecycler.setVisibility(View.GONE);

        activity.overlayOptionsLayout.setVisibility(View.GONE);
        activity.pixelOptionsLayout.setVisibility(View.GONE);
        activity.watermarkLogo.setImageResource(R.drawable.smoker_effect_palladium_watermark_save_image);
        activity.saveScreenshot(activity.imageFrame);
        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        activity.finish();
    }
}
