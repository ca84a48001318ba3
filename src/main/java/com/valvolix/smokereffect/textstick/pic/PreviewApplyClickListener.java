/*
 * Click handler that passes the preview activity's own preview view to its apply method; the
 * clicked view argument is not used.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

class PreviewApplyClickListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_Creation_Preview preview;

    PreviewApplyClickListener(Smoker_Effect_Palladium_Creation_Preview preview) {
        this.preview = preview;
    }

    @Override
    public void onClick(View view) {
        this.preview.applyToPreview(this.preview.previewView);
    }
}
