/*
 * Runs a fetch for an ApiRequest as a coroutine on the IO dispatcher and hands the result to Java
 * callers as a CompletableFuture. The work itself is done by
 * FetchContinuationKt.fetchContinuation, which receives this runner and the request.
 */
package app.coroutine;

import java.util.concurrent.CompletableFuture;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.future.FutureKt;

public final class ApiRequestRunner {
    public final DataSource dataSource;

    public ApiRequestRunner(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public CompletableFuture<Object> search(ApiRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Each call builds a fresh scope with its own job, so the coroutine is tied to no outer
        // lifecycle. CoroutineStart.DEFAULT schedules the body right away, and a failure inside it
        // completes the returned future exceptionally.
        return FutureKt.asCompletableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FetchContinuationKt.fetchContinuation(this, request, continuation)));
    }
}
