/*
 * Emoji picker callback that takes the selected item's emoji string and adds it to SymbolStore's
 * shared INSTANCE.
 */
package app.symbols;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.util.Consumer;
import androidx.emoji2.emojipicker.EmojiViewItem;

import app.store.SymbolStore;

public final class TextStringConsumer implements Consumer<EmojiViewItem> {
    @Override
    public final void accept(EmojiViewItem item) {
        String string = item.getEmoji();
        Intrinsics.checkNotNullParameter(string, "string");

        SymbolStore.INSTANCE.add(string);
    }
}
