/*
 * Compose screen that draws EmojiScreenContent edge to edge and, while alive, reacts to
 * SymbolStore.flagEvents through a SnapshotListAction bound to this activity. The subscription is
 * kept in disposables and cleared in onDestroy, so the static stream stops calling back into a
 * destroyed activity.
 */
package soo.project.Symbols;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.view.WindowCompat;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.emoji.EmojiScreenContent;
import app.state.SnapshotListAction;
import app.store.SymbolStore;

import kotlin.jvm.functions.Function2;

@StabilityInferred(parameters = 0)
public final class SearchActivity extends ComponentActivity {
    public static final int INITIAL_STATE = 0;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getIntent().getBooleanExtra("adLoad", false);
        // flagEvents is static, so this subscription keeps a reference to the activity until the
        // disposable is cleared.
        Disposable disposable = SymbolStore.flagEvents.subscribe(new SnapshotListAction(this, 8)::invoke);
        this.disposables.add(disposable);
        // With decor fitting turned off the content draws behind the system bars and must handle
        // insets itself.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // The composable lambda is created with tracking enabled and wraps EmojiScreenContent,
        // which receives this activity.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1345205553, true, new EmojiScreenContent(this, 2)));
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        // Releases the subscriptions; the container itself is not marked disposed
        this.disposables.clear();
    }
}
