/*
 * Application subclass that installs multidex and exposes itself statically as an app-wide
 * Context.
 */
package com.peldavel.shikshyashikshyak.utility;

import android.app.Application;
import android.content.Context;

public class MyApp extends Application {

    private static MyApp instance;

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        androidx.multidex.MultiDex.install(getBaseContext());
    }



    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }

}
