package dorvonia;

import android.content.Intent;
import android.view.View;

import com.valvolix.smokereffect.textstick.pic.Smoker_Effect_Palladium_StartActivity;

class StartAppClickListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_ExitActivity activity;

    StartAppClickListener(Smoker_Effect_Palladium_ExitActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent startActivityIntent = new Intent(activity.getApplicationContext(), Smoker_Effect_Palladium_StartActivity.class);
        startActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(startActivityIntent);
        this.activity.finish();
    }
}
