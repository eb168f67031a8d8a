package app.symbols;

import emoji.EmojiStore;

import app.emoji.n0_2;

import store.SymbolStore;

/**
 * Callback that adds the string of each received item to the shared symbol store.
 */
public final class TextStringConsumer implements y0.a_2 {
    @Override
    public final void a(Object o) {
        // Items must be n0_2; anything else throws ClassCastException.
        n0_2 item = (n0_2) o;

        EmojiStore symbolStore = SymbolStore.instance;

        String string = item.a;
        v4.a_2.z(string, "string");

        SymbolStore.instance.add(string);
    }
}
