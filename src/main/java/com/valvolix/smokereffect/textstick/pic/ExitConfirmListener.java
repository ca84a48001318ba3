/*
 * Confirm handler for leaving the edit screen: it clears the static bitmaps shared by the edit and
 * crop activities, then finishes the edit activity.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.content.DialogInterface;

class ExitConfirmListener implements android.content.DialogInterface.OnClickListener {

    final Smoker_Effect_Palladium_EditActivity activity;

     ExitConfirmListener(Smoker_Effect_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    public void onClick( DialogInterface dialog,  int id) {
        // The statics outlive the activity, so they are nulled here to release the images.
        Smoker_Effect_Palladium_EditActivity.sourceBitmap = null;
        Smoker_Effect_Palladium_CropActivity.croppedBitmap = null;
        this.activity.finish();
    }
}
