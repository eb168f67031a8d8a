/*
 * Immutable symbol text with an optional Integer id. Note that the constructor takes the text
 * first and the id second.
 */
package soo.project.Symbols.db;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class Symbol {
    public final Integer id;
    public final String symbol;

    public Symbol(String symbol, Integer id) {
        Intrinsics.checkNotNullParameter(symbol, "symbol");
        this.id = id;
        this.symbol = symbol;
    }
}
