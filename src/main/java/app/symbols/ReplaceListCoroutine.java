/*
 * Coroutine body that replaces the contents of target with those of source. It always clears
 * target. If source is non-null, it appends source and returns the Boolean from addAll; if source
 * is null, it returns null.
 */
package app.symbols;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class ReplaceListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List target;
    public final List source;

    public ReplaceListCoroutine(List target, List source, Continuation continuation) {
        super(2, continuation);
        this.target = target;
        this.source = source;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReplaceListCoroutine(target, source, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReplaceListCoroutine)create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Example: target [a, b] with source [c] leaves target as [c] and returns true. An empty
        // source leaves target empty and returns false.
        target.clear();

        return source != null ? Boolean.valueOf(target.addAll(source)) : null;
    }
}
