package app.symbols;

import android.content.DialogInterface;

import j5.l0_2;

import soo.project.Symbols.MainActivity;

/**
 * Confirm handler that deletes one symbol, holding the symbol text and the activity for that
 * purpose.
 */
public final class DeleteSymbolClickListener implements DialogInterface.OnClickListener {
    public final String symbol;
    public final MainActivity activity;

    public DeleteSymbolClickListener(String symbol, MainActivity activity) {
        this.symbol = symbol;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface __dialog, int __which) {
        String symbol = this.symbol;
        v4.a_2.z(symbol, "$symbol");
        MainActivity activity = this.activity;
        v4.a_2.z(activity, "this$0");
        // The delete runs in a coroutine, so this handler returns at once. That coroutine
        // refreshes the activity's list when it finishes.
        v4.a_2.x0(z4.a_2.f(l0_2.b), null, 0, new DeleteSymbolCoroutine(symbol, activity, null), 3);
    }
}
