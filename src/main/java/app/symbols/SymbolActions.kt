/*
 * Turns symbol data into strings or events. Index 0 maps a List<Symbol> to an array of its symbol
 * strings. Indices 1 to 4 post a string to SymbolStore event streams, and invoke then returns
 * Unit. The companion gives one named instance per index. Indices 1 and 2 act the same.
 */
package app.symbols

import app.store.SymbolStore
import soo.project.Symbols.db.Symbol

class SymbolActions(val index:Int): Function1<Any,Any>{
    companion object {
        val symbolNamesMapper = SymbolActions(0)
        val primarySymbolAction = SymbolActions(1)
        val secondarySymbolAction = SymbolActions(2)
        val tertiarySymbolAction = SymbolActions(3)
        val symbolActionWithFlag = SymbolActions(4)
    }

    override fun invoke(value:Any):Any = when (index) {
        // Only the List type is checked here; a non-Symbol element fails when `symbol` is read.
        0 -> (value as List<Symbol>).map { it.symbol }.toTypedArray()
        else -> perform(value as String)
    }

    fun perform(symbol:String){
        when (index) {
            1 -> SymbolStore.symbolEvents.post(symbol)
            2 -> SymbolStore.symbolEvents.post(symbol)
            3 -> SymbolStore.alternateSymbolEvents.post(symbol)
            else -> {
                // Index 4, and any index above it, posts the symbol and then raises the flag
                // event.
                SymbolStore.symbolEvents.post(symbol)
                SymbolStore.flagEvents.post(true)
            }
        }
    }
}
