package dorvonia;

import android.view.View;

class ExitConfirmClickListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_ExitActivity activity;

    ExitConfirmClickListener(Smoker_Effect_Palladium_ExitActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finishAffinity();
    }
}
