package app.symbols;

import d2.h_2;

import dao.SymbolDao;

import j5.c0;

import m.d_2;

import soo.project.Symbols.App;
import soo.project.Symbols.MainActivity;
import soo.project.Symbols.db.SymbolDatabase;

import storage.AppStorage;

import z1.w;

/**
 * Deletes one symbol by its text, then asks the activity to reload its symbols.
 */
public final class DeleteSymbolCoroutine extends u4.i_2 implements a5.e_2 {
    public final String symbol;
    public final MainActivity activity;

    public DeleteSymbolCoroutine(String symbol, MainActivity activity, s4.e_2 continuation) {
        super(2, continuation);
        this.symbol = symbol;
        this.activity = activity;
    }

    @Override
    public final s4.e_2 create(Object obj, s4.e_2 continuation) {
        return new DeleteSymbolCoroutine(symbol, activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteSymbolCoroutine)create((c0) obj, (s4.e_2) obj2)).invokeSuspend(p4.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        z4.a_2.E0(result);

        App app = App.instance;

        SymbolDatabase symbolDatabase = AppStorage.getDatabase(androidx.work.k_2.c());

        if (symbolDatabase != null) {
            SymbolDao symbolDao = symbolDatabase.symbolDao();

            if (symbolDao != null) {
                w database = symbolDao.database;
                database.b();
                d_2 deleteStatement = symbolDao.deleteStatement;
                h_2 statement = deleteStatement.c();
                // A null symbol and a non-null symbol are bound by different calls; both fill
                // position 1.
                if (symbol == null) {
                    statement.o(1);
                } else {
                    statement.d(1, symbol);
                }
                // The nested finally blocks run inner first: database.j(), then the statement goes
                // back to deleteStatement, even if execution throws.
                try {
                    database.c();
                    try {
                        statement.e();
                        database.m();
                    } finally {
                        database.j();
                    }
                } finally {
                    deleteStatement.f(statement);
                }

            }
        }

        {
            // This runs even when the database or DAO was null, so the list is reloaded in every
            // case.
            activity.observeSymbols();
        }

        return p4.m_2.a;
    }
}
