package app.symbols;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import i.k0_2;

import j5.g1_2;
import j5.l0_2;

import soo.project.Symbols.MainActivity;

/**
 * Confirm handler for the add-symbol dialog.
 */
public final class AddSymbolClickListener implements View.OnClickListener {
    public final EditText input;
    public final k0_2 dialog;
    public final MainActivity activity;

    public AddSymbolClickListener(EditText input, k0_2 dialog, MainActivity activity) {
        this.input = input;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View __view) {
        k0_2 dialog = this.dialog;
        v4.a_2.z(dialog, "$dialog");
        MainActivity activity = this.activity;
        v4.a_2.z(activity, "this$0");

        final EditText input = this.input;
        if (input != null) {
            Editable text = input.getText();
            if (text != null) {
                // Empty input counts as no input: nothing is inserted, but the dialog is still
                // dismissed.
                if (text.length() <= 0) {
                    text = null;
                }
                if (text != null) {
                    // The insert is launched under the activity's custom-symbols job. If that
                    // field is unset, the click ends in an exception and the dialog stays open.
                    g1_2 customSymbolsJob = activity.customSymbolsJob;
                    if (customSymbolsJob == null) {
                        v4.a_2.C1("customSymbolsJob");
                        throw null;
                    }
                    // The Editable itself is passed, not its text. The coroutine reads the text
                    // only when it runs.
                    v4.a_2.x0(
                            z4.a_2.f(
                                    l0_2.b.plus(customSymbolsJob)
                            ),
                            null,
                            0,
                            new InsertSymbolCoroutine(text, activity, null),
                            3
                    );
                }
            }
        }

        // Close the dialog after confirmation
        dialog.dismiss();
    }
}
