/*
 * Coroutine body that deletes one symbol from the Room database and then calls the activity's
 * observeSymbols(). create() and invoke() build a fresh instance carrying the same symbol and
 * activity, and invokeSuspend() does the work on the dispatcher that launched it. The delete
 * reuses the DAO's shared prepared statement inside a transaction. That statement must be handed
 * back with release(), and the transaction ended, whatever happens.
 */
package app.symbols;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import dao.SymbolDao;

import kotlinx.coroutines.CoroutineScope;

import soo.project.Symbols.App;
import soo.project.Symbols.MainActivity;
import soo.project.Symbols.db.SymbolDatabase;

import storage.AppStorage;

public final class DeleteSymbolCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String symbol;
    public final MainActivity activity;

    public DeleteSymbolCoroutine(String symbol, MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.symbol = symbol;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteSymbolCoroutine(symbol, activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteSymbolCoroutine)create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(result);

        App app = App.instance;

        SymbolDatabase symbolDatabase = AppStorage.getDatabase(app.getApplicationContext());

        // If storage yields no database or no DAO, nothing is deleted, but observeSymbols() below
        // still runs.
        if (symbolDatabase != null) {
            SymbolDao symbolDao = symbolDatabase.symbolDao();

            if (symbolDao != null) {
                RoomDatabase database = symbolDao.database;
                // Room's check that this blocking delete is not running inside a suspending
                // transaction.
                database.assertNotSuspendingTransaction();
                SharedSQLiteStatement deleteStatement = symbolDao.deleteStatement;
                SupportSQLiteStatement statement = deleteStatement.acquire();
                // The symbol fills the statement's first parameter; a null symbol binds SQL NULL.
                if (symbol == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, symbol);
                }
                // The nested finally blocks run inner first: endTransaction(), then the statement goes
                // back to deleteStatement, even if execution throws.
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteStatement.release(statement);
                }

            }
        }

        activity.observeSymbols();

        return Unit.INSTANCE;
    }
}
