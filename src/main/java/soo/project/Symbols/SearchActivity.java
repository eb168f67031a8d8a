package soo.project.Symbols;

import android.os.Bundle;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;

import b.SearchSettingBar;

import c.ComposableSingletons;

import f4.Disposable;

import app.emoji.EmojiScreenContent;

import m4.DisposableSet;

import s.SnapshotListAction;

import v4.Intrinsics;

import w5.SymbolStore;

import z3.CompositeDisposable;

import z4.Observable;

@StabilityInferred(parameters = 0)
public final class SearchActivity extends SearchSettingBar {
    public static final int INITIAL_STATE = 0;
    /**
     * Holds the store subscription for this activity's lifetime; onDestroy releases everything
     * added here.
     */
    public final CompositeDisposable disposables = new CompositeDisposable(0);

    @Override // b.SearchSettingBar, android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getIntent().getBooleanExtra("adLoad", false);
        Observable observable = SymbolStore.observable;
        SnapshotListAction action = new SnapshotListAction(this, 8);
        // The returned handle goes into disposables, so store updates stop reaching this activity
        // after onDestroy.
        Disposable disposable = observable.subscribe(new androidx.compose.ui.graphics.colorspace.a_2(action, 7));
        CompositeDisposable compositeDisposable = this.disposables;
        if (compositeDisposable == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(Intrinsics.nullParameterMessage("compositeDisposable"));
            Intrinsics.sanitizeStackTrace(Intrinsics.class.getName(), illegalArgumentException);
            throw illegalArgumentException;
        }
        compositeDisposable.add(disposable);
        Intrinsics.setDecorFitsSystemWindows(getWindow(), false);
        ComposableSingletons.setContent(this, ComposableLambdaKt.composableLambdaInstance(-1345205553, true, new EmojiScreenContent(this, 2)));
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        CompositeDisposable compositeDisposable = this.disposables;
        // Releases the subscriptions; the container itself is not marked disposed
        if (!compositeDisposable.disposed) {
            DisposableSet resources;
            synchronized (compositeDisposable) {
                // Checked again under the lock, because another thread may dispose between the
                // first check and taking the lock.
                if (compositeDisposable.disposed) {
                    return;
                }
                // The set is detached under the lock and disposed outside it, so dispose callbacks
                // never run while the lock is held.
                resources = (DisposableSet) compositeDisposable.resources;
                compositeDisposable.resources = null;
            }
            CompositeDisposable.disposeAll(resources);
        }
    }
}
