// Stand-in for the Audience Network SDK's AdSettings (an ad service, not rebuilt here): only the
// member the app calls. It keeps the flag and serves no ads.
package com.facebook.ads;

public final class AdSettings {
    private static boolean debugBuild;

    private AdSettings() {
    }

    public static void setDebugBuild(boolean isDebugBuild) {
        debugBuild = isDebugBuild;
    }
}
