/*
 * Positive-button handler for a delete confirmation dialog; it launches a DeleteSymbolCoroutine
 * for the stored symbol on the IO dispatcher.
 */
package app.symbols;

import android.content.DialogInterface;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import soo.project.Symbols.MainActivity;

public final class DeleteSymbolClickListener implements DialogInterface.OnClickListener {
    public final String symbol;
    public final MainActivity activity;

    public DeleteSymbolClickListener(String symbol, MainActivity activity) {
        this.symbol = symbol;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The scope has no parent job, unlike the add path, so this delete is not tied to the
        // activity's customSymbolsJob. The dialog and which arguments are ignored.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteSymbolCoroutine(symbol, activity, null));
    }
}
