package soo.project.Symbols.setting;

import android.os.Bundle;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.work.k_2;

import b.SearchSettingBar;

import c.ComposableSingletons;

import p3.AppStorage;

import soo.project.Symbols.App;

import app.settings.actions.SettingActivityContent;

import w5.SettingsViewModel;

@StabilityInferred(parameters = 0)
public final class SettingActivity extends SearchSettingBar {
    /**
     * Null until onCreate runs.
     */
    public SettingsViewModel viewModel;

    @Override // b.SearchSettingBar, android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppStorage storage = SettingsViewModel.storage;
        App app = App.instance;
        // A new view model is created on every onCreate, including recreation, and replaces the
        // previous one.
        this.viewModel = storage.createViewModel(k_2.c());
        ComposableSingletons.setContent(this, ComposableLambdaKt.composableLambdaInstance(537453209, true, new SettingActivityContent(this, 1)));
    }
}
