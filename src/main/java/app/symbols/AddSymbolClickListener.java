/*
 * Confirm-button handler for the add-symbol dialog. When the input field holds at least one
 * character, it launches an InsertSymbolCoroutine on the IO dispatcher under the activity's
 * customSymbolsJob. Whether or not an insert was started, it then dismisses the dialog.
 */
package app.symbols;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import soo.project.Symbols.MainActivity;

public final class AddSymbolClickListener implements View.OnClickListener {
    public final EditText input;
    public final AppCompatDialog dialog;
    public final MainActivity activity;

    public AddSymbolClickListener(EditText input, AppCompatDialog dialog, MainActivity activity) {
        this.input = input;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (input != null) {
            Editable text = input.getText();
            if (text != null) {
                // An empty field is turned into null so that no insert is launched. A field that
                // is not empty but holds only whitespace, such as one space, still passes and is
                // stored.
                if (text.length() <= 0) {
                    text = null;
                }
                if (text != null) {
                    Job customSymbolsJob = activity.customSymbolsJob;
                    // customSymbolsJob must be set on the activity before any click. If it is not,
                    // an uninitialized-property exception is thrown here, before the dismiss, so
                    // the dialog stays open.
                    if (customSymbolsJob == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customSymbolsJob");
                        throw null;
                    }
                    // Putting customSymbolsJob into the context makes it the parent of the new
                    // coroutine, so cancelling that job also cancels an insert that has not
                    // finished.
                    BuildersKt.launch(
                            CoroutineScopeKt.CoroutineScope(
                                    Dispatchers.getIO().plus(customSymbolsJob)
                            ),
                            EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT,
                            new InsertSymbolCoroutine(text, activity, null)
                    );
                }
            }
        }

        // Close the dialog after confirmation
        dialog.dismiss();
    }
}
