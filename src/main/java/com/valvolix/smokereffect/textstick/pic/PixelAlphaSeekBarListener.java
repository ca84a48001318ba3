/*
 * Maps the pixel seek bar to the opacity of pixelImage while the thumb moves; the start and stop
 * of tracking are ignored.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.widget.SeekBar;

class PixelAlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Smoker_Effect_Palladium_FilterActivity activity;

    PixelAlphaSeekBarListener(Smoker_Effect_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Dividing progress by 255 gives the alpha: 255 gives 1.0, 64 gives about 0.25, and 0
        // makes the pixel layer invisible.
        activity.pixelImage.setAlpha((float) progress / 255);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
