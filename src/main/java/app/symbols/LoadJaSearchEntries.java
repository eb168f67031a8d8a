/*
 * Coroutine body that reads the raw resource R.raw.ja as UTF-8 text and inserts its entries into
 * the search table, tagged "ja". The file is read two lines at a time, a name line followed by a
 * description line. Each pair becomes one SearchEntity, inserted with its own call. Checked I/O
 * exceptions pass up unchanged through sneakyThrow.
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

public final class LoadJaSearchEntries extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public LoadJaSearchEntries(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadJaSearchEntries(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadJaSearchEntries)create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);

            // The activity serves as the Context only for reaching resources; database lookups use
            // the application context.
            Context context = this.activity;

            {
                InputStream inputStream = context.getResources().openRawResource(R.raw.ja);
                Intrinsics.checkNotNullExpressionValue(inputStream, "openRawResource(...)");

                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, Charsets.UTF_8);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);

                // Closing the reader also closes the raw resource stream, on success or failure.
                try {
                    // Example: the lines "A", "alpha", "B", "beta" give two inserts, ("A",
                    // "alpha", "ja") and then ("B", "beta", "ja"). The loop ends when readLine()
                    // returns null where a name is expected.
                    while (true) {
                        String name = bufferedReader.readLine();
                        if (name == null) {
                            break;
                        }
                        String description = bufferedReader.readLine();
                        // The database and DAO are fetched again for every pair; when either is
                        // null, the pair is read and dropped.
                        App app = App.instance;

                        Context applicationContext = app.getApplicationContext();

                        SymbolDatabase symbolDatabase = AppStorage.getDatabase(applicationContext);

                        if (symbolDatabase != null) {
                            SearchDao searchDao = symbolDatabase.searchDao();

                            if (searchDao != null) {
                                // A final name line with no description line leaves description
                                // null. This check then throws, ending the load after the earlier
                                // pairs were inserted.
                                Intrinsics.checkNotNull(description);

                                SearchEntity searchEntity = new SearchEntity(null,
                                        name,
                                        description,
                                        "ja");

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
            // Any failure, including an IOException from the reader, leaves here as it is, after
            // the finally block has closed the reader.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from readLine) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown without wrapping.
        throw (T) thrown;
    }
}
