package app.symbols;

import j5.c0;

import java.util.Collection;
import java.util.List;

/**
 * Replaces the contents of target in place with those of source.
 */
public final class ReplaceListCoroutine extends u4.i_2 implements a5.e_2 {
    public final List target;
    public final List source;

    public ReplaceListCoroutine(List target, List source, s4.e_2 continuation) {
        super(2, continuation);
        this.target = target;
        this.source = source;
    }

    @Override
    public final s4.e_2 create(Object obj, s4.e_2 continuation) {
        return new ReplaceListCoroutine(target, source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReplaceListCoroutine)create((c0) obj, (s4.e_2) obj2)).invokeSuspend(p4.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        z4.a_2.E0(result);
        // target is cleared even when source is null, leaving it empty. In that case the result is
        // null rather than a Boolean.
        target.clear();

        return source != null ? Boolean.valueOf(target.addAll((Collection) source)) : null;
    }
}
