/*
 * Settings screen that, on create, builds the settings view model from the application context
 * held by App.instance and then shows SettingActivityContent through Compose. App.instance must
 * already be set, which App.onCreate does before any activity is created.
 */
package soo.project.Symbols.setting;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import soo.project.Symbols.App;

import app.settings.actions.SettingActivityContent;

@StabilityInferred(parameters = 0)
public final class SettingActivity extends ComponentActivity {
    public SettingsViewModel googleMobileAdsConsentManager;

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        App app = App.instance;
        // Only the application context is passed here, so this call gives the created object no
        // reference to the activity.
        this.googleMobileAdsConsentManager = SettingsViewModel.Companion.createViewModel(app.getApplicationContext());
        SettingActivityContent content = new SettingActivityContent(this, 1);
        // The wrapper ignores the changed flags from Compose and always passes 0 to the content.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(537453209, true, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
            content.invoke(composer, 0);
            return Unit.INSTANCE;
        }));
    }
}
