/*
 * Click handler that passes the preview activity's own preview view to its share method; the
 * clicked view argument is not used.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

class PreviewShareClickListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_Creation_Preview preview;

    PreviewShareClickListener(Smoker_Effect_Palladium_Creation_Preview preview) {
        this.preview = preview;
    }

    @Override
    public void onClick(View view) {
        this.preview.shareImage(this.preview.previewView);
    }
}
