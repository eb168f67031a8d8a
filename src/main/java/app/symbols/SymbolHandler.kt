/*
 * Writes incoming values into MainActivity state by index. 0 sets the symbol tables, 1 replaces
 * the search query and 2 selects a tab. 3 asks for confirmation before a DeleteSymbolClickListener
 * removes the symbol. Any other index appends the symbol to the query. A value of the wrong type
 * throws ClassCastException.
 */
package app.symbols

import androidx.appcompat.app.AlertDialog
import soo.project.Symbols.MainActivity
import soo.project.Symbols.R

class SymbolHandler(val activity: MainActivity, val index:Int):Function1<Any,Unit>{
    override fun invoke(value:Any) {
        when (index) {
            0 -> activity.symbolTables.value = value as Array<String>
            1 -> activity.searchQuery.value = value as String
            // Any Number type is accepted and truncated to Int.
            2 -> activity.selectedTab.intValue = (value as Number).toInt()
            else -> handleInput(value as String)
        }
    }

    fun handleInput(symbol:String){
        when (index) {
            3 -> {
                // Confirm before removing the symbol
                NoOpDialogListener().let {
                    // The positive label is a fixed literal, while the title and the cancel label
                    // come from resources.
                    AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.alert_title_remove))
                        .setMessage(symbol)
                        .setNegativeButton(activity.getString(R.string.cancel), it)
                        .setPositiveButton(
                            "Okay",
                            DeleteSymbolClickListener(symbol,activity)
                        )
                }.create().show()
            }
            // This is reached only by calling handleInput directly, because invoke handles index 1
            // itself.
            1 -> activity.searchQuery.value = symbol
            else -> activity.searchQuery.value += symbol
        }
    }
}
