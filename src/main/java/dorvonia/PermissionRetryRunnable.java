package dorvonia;

class PermissionRetryRunnable implements Runnable {
    final Smoker_Effect_Palladium_SplashActivity activity;
    final String[] permissions;
    final int requestCode;

    PermissionRetryRunnable(Smoker_Effect_Palladium_SplashActivity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    public void run() {
        this.activity.requestPermissions(this.permissions, this.requestCode);
    }
}
