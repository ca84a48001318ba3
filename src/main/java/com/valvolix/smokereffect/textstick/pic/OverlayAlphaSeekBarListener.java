/*
 * Maps the overlay seek bar to the opacity of overlayImage while the thumb moves; the start and
 * stop of tracking are ignored.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.widget.SeekBar;

class OverlayAlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Smoker_Effect_Palladium_FilterActivity activity;

    OverlayAlphaSeekBarListener(Smoker_Effect_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Dividing progress by 255 gives the alpha: 255 gives 1.0, 128 gives about 0.5, and 0
        // makes the overlay invisible.
        activity.overlayImage.setAlpha((float) progress / 255);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
