package dorvonia;

import android.content.Intent;

import com.valvolix.smokereffect.textstick.pic.Smoker_Effect_Palladium_StartActivity;

class StartActivityRunnable implements Runnable {
    final Smoker_Effect_Palladium_SplashActivity activity;

    StartActivityRunnable(Smoker_Effect_Palladium_SplashActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), Smoker_Effect_Palladium_StartActivity.class));
        this.activity.finish();
    }
}
