/*
 * Application entry point that stores itself in a static field, marks the ad SDK build as
 * non-debug and starts Google Mobile Ads initialization with a completion listener.
 */
package soo.project.Symbols;

import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.MobileAds;

import app.symbols.AdsInitListener;

@StabilityInferred(parameters = 1)
public final class App extends Application {
    public static App instance;

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        // instance stays null until onCreate runs and is set before ad initialization begins.
        instance = this;
        AdSettings.setDebugBuild(false);
        MobileAds.initialize(this, new AdsInitListener());
    }
}
