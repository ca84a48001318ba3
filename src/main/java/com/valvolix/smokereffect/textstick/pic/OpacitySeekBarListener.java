/*
 * Seek bar listener that sets the current layer's alpha from the bar's progress; the touch start
 * and stop events are ignored.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.widget.SeekBar;

class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Smoker_Effect_Palladium_EditActivity activity;

    OpacitySeekBarListener(Smoker_Effect_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Dividing by 255f maps progress 0 to transparent and 255 to opaque; for example, 128
        // gives about 0.50. The float literal avoids integer division, which would give only 0 or
        // 1.
        this.activity.currentLayer.setAlpha(progress / 255f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
