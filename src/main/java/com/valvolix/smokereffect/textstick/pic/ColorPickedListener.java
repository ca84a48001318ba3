/*
 * Receives the result of an AmbilWarna color dialog. Cancel does nothing, while OK stores the
 * chosen color on the filter activity and then asks it to apply that color.
 */
package com.valvolix.smokereffect.textstick.pic;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final Smoker_Effect_Palladium_FilterActivity activity;

    ColorPickedListener(Smoker_Effect_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        this.activity.pixelColor = color;
        this.activity.applyPixelColor();
    }
}
