/*
 * Coroutine body that loads two raw resources into the search table: first R.raw.ko, tagged "ko",
 * then R.raw.es, tagged "es". Both are read the same way, as UTF-8 text taken two lines at a time
 * as name and description. Each pair becomes its own SearchEntity insert. The two loads run
 * strictly in sequence, so the ko reader is closed before the es reader opens, and a failure in
 * the ko file means the es file is never read.
 */
package app.symbols;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import android.content.Context;

import dao.SearchDao;

import kotlinx.coroutines.CoroutineScope;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import soo.project.Symbols.App;
import soo.project.Symbols.MainActivity;
import soo.project.Symbols.R;
import soo.project.Symbols.db.SearchEntity;
import soo.project.Symbols.db.SymbolDatabase;

import storage.AppStorage;

public final class LoadKoEsSearchEntries extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public LoadKoEsSearchEntries(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadKoEsSearchEntries(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadKoEsSearchEntries)create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);

            // The activity is the Context only for opening resources; each pair's database lookup
            // goes through the application context.
            Context context = this.activity;

            {
                InputStream inputStream = context.getResources().openRawResource(R.raw.ko);
                Intrinsics.checkNotNullExpressionValue(inputStream, "openRawResource(...)");

                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, Charsets.UTF_8);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);

                // Closing the reader also closes the raw resource stream, on success or failure.
                try {
                    // Example: the lines "X", "x-desc" produce one insert, ("X", "x-desc", "ko").
                    // readLine() returning null where a name is expected ends the loop.
                    while (true) {
                        String name = bufferedReader.readLine();
                        if (name == null) {
                            break;
                        }
                        String description = bufferedReader.readLine();
                        // The database and DAO are looked up again for each pair; if either is
                        // null, the pair is consumed without an insert.
                        App app = App.instance;

                        Context applicationContext = app.getApplicationContext();

                        SymbolDatabase symbolDatabase = AppStorage.getDatabase(applicationContext);

                        if (symbolDatabase != null) {
                            SearchDao searchDao = symbolDatabase.searchDao();

                            if (searchDao != null) {
                                // A name on the final line with no description leaves description
                                // null. This check then throws, and the es file is skipped.
                                Intrinsics.checkNotNull(description);

                                SearchEntity searchEntity = new SearchEntity(null,
                                        name,
                                        description,
                                        "ko");

                                searchDao.insert(searchEntity);

                            }
                        }
                    }
                } finally {
                    bufferedReader.close();
                }
            }


            {
                // The same loop as above, run on the es file only after the ko file finished
                // without throwing.
                InputStream inputStream = context.getResources().openRawResource(R.raw.es);
                Intrinsics.checkNotNullExpressionValue(inputStream, "openRawResource(...)");

                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, Charsets.UTF_8);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);

                // Closing the reader also closes the raw resource stream, on success or failure.
                try {
                    while (true) {
                        String name = bufferedReader.readLine();
                        if (name == null) {
                            break;
                        }
                        // An odd line count here also makes the null check below throw, after the
                        // ko entries and the earlier es pairs were inserted.
                        String description = bufferedReader.readLine();
                        App app = App.instance;

                        Context applicationContext = app.getApplicationContext();

                        SymbolDatabase symbolDatabase = AppStorage.getDatabase(applicationContext);

                        if (symbolDatabase != null) {
                            SearchDao searchDao = symbolDatabase.searchDao();

                            if (searchDao != null) {
                                Intrinsics.checkNotNull(description);

                                SearchEntity searchEntity = new SearchEntity(null,
                                        name,
                                        description,
                                        "es");

                                searchDao.insert(searchEntity);

                            }
                        }
                    }
                } finally {
                    bufferedReader.close();
                }
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Checked exceptions from either reader leave unchanged, after the matching finally
            // block has closed that reader.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from readLine) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased unchecked cast rethrows the original throwable without wrapping it.
        throw (T) thrown;
    }
}
