/*
 * On click, loads the activity's imageUrl with Picasso into a new BackgroundSaveCallback, which
 * saves the file and updates the buttons. The toast appears as soon as the load begins.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.View;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

class DownloadSaveListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_DownloadBackgroundActivity activity;
    /**
     * Keeps the callback referenced, because Picasso holds Target callbacks only weakly and an
     * unreferenced one can be collected before the bitmap arrives.
     */
    BackgroundSaveCallback saveCallback;

    DownloadSaveListener(Smoker_Effect_Palladium_DownloadBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, "Image Download Succesfully",
                Toast.LENGTH_SHORT).show();
        Picasso.with(activity)
                .load(activity.imageUrl)
                .into(saveCallback = new BackgroundSaveCallback(this));

    }
}
