package com.valvolix.smokereffect.textstick.pic;

import android.widget.SeekBar;

class FilterAlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Smoker_Effect_Palladium_FilterActivity activity;

    FilterAlphaSeekBarListener(Smoker_Effect_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        activity.overlayImage.setAlpha((float) i / 255);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
