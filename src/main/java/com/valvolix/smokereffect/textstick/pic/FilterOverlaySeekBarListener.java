package com.valvolix.smokereffect.textstick.pic;

import android.widget.SeekBar;

class FilterOverlaySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Smoker_Effect_Palladium_FilterActivity activity;

    FilterOverlaySeekBarListener(Smoker_Effect_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        activity.pixelImage.setAlpha((float) i / 255);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
