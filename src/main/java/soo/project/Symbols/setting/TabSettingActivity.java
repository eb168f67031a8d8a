/*
 * Tab settings screen that loads the stored tab order and the set of enabled tabs from AppStorage,
 * falling back to every AppKind key for either when nothing is stored. Both are passed with this
 * activity to TabContentLambda for Compose. The order stays a list because position matters, while
 * the enabled tabs become a set.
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
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import storage.AppStorage;

import app.symbols.AppKind;

import app.compose.TabContentLambda;

@StabilityInferred(parameters = 1)
public final class TabSettingActivity extends ComponentActivity {
    public static final int DEFAULT_TAB = 0;

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // tab_order2 holds the tab keys in display order.
        List<String> list = AppStorage.getStringList("tab_order2");
        // Without a stored order every tab is listed in its default order
        if (list.isEmpty()) {
            // For example, with no stored order and kinds A, B and C declared in that order, the
            // list becomes their three keys in declaration order.
            AppKind[] kinds = AppKind.values();
            ArrayList keys = new ArrayList(kinds.length);
            for (AppKind appKind : kinds) {
                keys.add(appKind.key);
            }
            list = keys;
        }
        // tab_setting2 holds the keys of the enabled tabs.
        List settingList = AppStorage.getStringList("tab_setting2");
        Set tabSet;
        // Without a stored selection every tab is enabled
        if (settingList.isEmpty()) {
            AppKind[] allKinds = AppKind.values();
            ArrayList allKeys = new ArrayList(allKinds.length);
            int length = allKinds.length;
            for (int i = 0; i < length; i++) {
                allKeys.add(allKinds[i].key);
            }
            // Converting to a set drops any duplicate keys while keeping the first-seen order.
            tabSet = CollectionsKt.toSet(allKeys);
        } else {
            tabSet = CollectionsKt.toSet(settingList);
        }
        TabContentLambda content = new TabContentLambda(2, list, tabSet, this);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(1508083655, true, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
            // As in the settings screen, the changed flags are dropped and 0 is passed.
            content.invoke(composer, 0);
            return Unit.INSTANCE;
        }));
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public final void onDestroy() {
        // Only the superclass cleanup runs, since this screen holds no subscriptions.
        super.onDestroy();
    }
}
