package app.symbols;

import android.content.Context;

import dao.SearchDao;

import j5.c0;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import soo.project.Symbols.App;
import soo.project.Symbols.MainActivity;
import soo.project.Symbols.R;
import soo.project.Symbols.db.SearchEntity;
import soo.project.Symbols.db.SymbolDatabase;

import storage.AppStorage;

/**
 * Coroutine body that fills the search table from the Japanese raw resource, tagging each row
 * "ja".
 */
public final class LoadJaSearchEntries extends u4.i_2 implements a5.e_2 {
    public final MainActivity activity;

    public LoadJaSearchEntries(MainActivity activity, s4.e_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final s4.e_2 create(Object obj, s4.e_2 continuation) {
        return new LoadJaSearchEntries(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadJaSearchEntries)create((c0) obj, (s4.e_2) obj2)).invokeSuspend(p4.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            z4.a_2.E0(result);

            Context context = this.activity;

            {
                InputStream inputStream = context.getResources().openRawResource(R.raw.ja);
                v4.a_2.y(inputStream, "openRawResource(...)");

                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, i5.a_2.a);
                BufferedReader bufferedReader;
                if ((Object) inputStreamReader instanceof BufferedReader) {
                    bufferedReader = (BufferedReader) (Object) inputStreamReader;
                } else {
                    bufferedReader = new BufferedReader(inputStreamReader, 8192);
                }

                // Lines are read in pairs, first field then second field. A trailing unpaired line
                // gives a null second field.
                while (true) {
                    String str = ((BufferedReader)bufferedReader).readLine();
                    if (str == null) {
                        break;
                    }
                    String str2 = ((BufferedReader)bufferedReader).readLine();
                    App app = App.instance;

                    Context applicationContext = androidx.work.k_2.c();

                    // The database is fetched again for every pair. If it or its DAO is null, the
                    // pair is skipped.
                    SymbolDatabase symbolDatabase = AppStorage.getDatabase(applicationContext);

                    if (symbolDatabase != null) {
                        SearchDao searchDao = symbolDatabase.searchDao();

                        if (searchDao != null) {
                            v4.a_2.w(str2);

                            SearchEntity searchEntity = new SearchEntity(null,
                                    str,
                                    str2,
                                    "ja");

                            // Rows are inserted one at a time, so rows written before a failure
                            // remain.
                            searchDao.insert(searchEntity);

                        }
                    }
                }
            }

            return p4.m_2.a;
        } catch (Throwable thrown) {
            // Any failure, including I/O errors from reading, reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from readLine) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
