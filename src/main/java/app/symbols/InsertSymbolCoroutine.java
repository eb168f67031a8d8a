package app.symbols;

import android.text.Editable;

import dao.SymbolDao;

import j5.c0;

import soo.project.Symbols.App;
import soo.project.Symbols.MainActivity;
import soo.project.Symbols.db.Symbol;
import soo.project.Symbols.db.SymbolDatabase;

import storage.AppStorage;

import z1.w;

/**
 * Inserts one symbol typed by the user, then asks the activity to reload its symbols.
 */
public final class InsertSymbolCoroutine extends u4.i_2 implements a5.e_2 {
    public final Editable text;
    public final MainActivity activity;

    public InsertSymbolCoroutine(Editable text, MainActivity activity, s4.e_2 continuation) {
        super(2, continuation);
        this.text = text;
        this.activity = activity;
    }

    @Override
    public final s4.e_2 create(Object obj, s4.e_2 continuation) {
        return new InsertSymbolCoroutine(text, activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InsertSymbolCoroutine)create((c0) obj, (s4.e_2) obj2)).invokeSuspend(p4.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        z4.a_2.E0(result);

        App app = App.instance;

        SymbolDatabase symbolDatabase = AppStorage.getDatabase(androidx.work.k_2.c());

        if (symbolDatabase != null) {
            SymbolDao symbolDao = symbolDatabase.symbolDao();

            if (symbolDao != null) {
                // The text is read here when the coroutine runs, not at the time of the click.
                Symbol symbol = new Symbol(text.toString(),
                        null);

                w database = symbolDao.database;
                database.b();
                database.c();
                // The finally makes database.j() run even if the insert throws.
                try {
                    symbolDao.insertionAdapter.h(symbol);
                    database.m();
                } finally {
                    database.j();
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
