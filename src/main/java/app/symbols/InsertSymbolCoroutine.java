/*
 * Coroutine body that stores the text typed in the add dialog as a new Symbol row and then calls
 * the activity's observeSymbols(). create() and invoke() copy the captured text and activity into
 * a fresh instance. invokeSuspend() performs the insert inside a single Room transaction.
 */
package app.symbols;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

import android.text.Editable;

import androidx.room.RoomDatabase;

import dao.SymbolDao;

import kotlinx.coroutines.CoroutineScope;

import soo.project.Symbols.App;
import soo.project.Symbols.MainActivity;
import soo.project.Symbols.db.Symbol;
import soo.project.Symbols.db.SymbolDatabase;

import storage.AppStorage;

public final class InsertSymbolCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Editable text;
    public final MainActivity activity;

    public InsertSymbolCoroutine(Editable text, MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.text = text;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InsertSymbolCoroutine(text, activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InsertSymbolCoroutine)create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        App app = App.instance;

        // If the database or the DAO is null, the insert is skipped, but observeSymbols() still
        // runs.
        SymbolDatabase symbolDatabase = AppStorage.getDatabase(app.getApplicationContext());

        if (symbolDatabase != null) {
            SymbolDao symbolDao = symbolDatabase.symbolDao();

            if (symbolDao != null) {
                // The Editable is converted to a String here, when the coroutine runs, so the
                // stored value is the field's content at that moment.
                Symbol symbol = new Symbol(text.toString(),
                        null);

                RoomDatabase database = symbolDao.database;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                // The finally makes endTransaction() run even if the insert throws.
                try {
                    // setTransactionSuccessful() is reached only if the insert returns normally;
                    // otherwise endTransaction() rolls the insert back.
                    symbolDao.insertionAdapter.insert(symbol);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

            }
        }

        activity.observeSymbols();

        return Unit.INSTANCE;
    }
}
