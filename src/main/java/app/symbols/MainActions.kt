/*
 * Runs one numbered action of the main screen against the MainActivity it holds. Index 6 builds an
 * emoji picker whose picks go to a TextStringConsumer and returns that view. Every other index
 * runs a side effect and returns Unit: editing `searchQuery` (copy, backspace, clear), starting
 * another activity, opening a text-input dialog, or opening a store page. An instance is built per
 * call, as ThemeContent does with `MainActions(activity, n)()`.
 */
package app.symbols

import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import androidx.core.widget.doAfterTextChanged
import androidx.emoji2.emojipicker.EmojiPickerView
import soo.project.Symbols.MainActivity
import soo.project.Symbols.R
import soo.project.Symbols.SearchActivity
import soo.project.Symbols.setting.SettingActivity

class MainActions(val activity: MainActivity, val index:Int):Function0<Any?>{
    override fun invoke():Any? {
        return when (index) {
            // Only this branch yields a value; the picker is created here but not attached to any
            // layout.
            6 -> EmojiPickerView(activity).apply { setOnEmojiPickedListener(TextStringConsumer()) }
            else -> performAction()
        }
    }

    private fun performAction(){
        when (index) {
            0 -> {
                activity.clipboardManager.setText(activity.searchQuery.value)
                Toast.makeText(activity, activity.getText(R.string.complete_copy), Toast.LENGTH_SHORT).show()
            }
            1 -> {
                // Backspace drops the last character; for "ab" the length is 2, so substring(0, 1)
                // gives "a". An empty query is left as it is.
                if (activity.searchQuery.value.isNotEmpty()) {activity.searchQuery.value = activity.searchQuery.value.substring(0, maxOf(activity.searchQuery.value.length - 1, 0))}
            }
            2 -> activity.searchQuery.value =""
            3 -> activity.startActivity(Intent(activity, SearchActivity::class.java).putExtra("adLoad", false))
            4 -> activity.startActivity(Intent(activity, SettingActivity::class.java))
            5 -> {
                // The transparent window background lets the layout's own background show.
                val dialog = AppCompatDialog(activity, 0).apply {
                    window?.setBackgroundDrawableResource(R.color.transparent)
                    setContentView(R.layout.input_text_dialog)
                    // Set before show. A cancel also ends in a dismiss, so this one listener toggles
                    // the keyboard back once, however the dialog is closed.
                    setOnDismissListener(SoftInputDismissListener(activity))
                    show()
                }
                // Any of these lookups can be null if the layout lacks the id, so each use below
                // is null-checked.
                val inputText = dialog.findViewById<EditText>(R.id.inputText)
                val positiveButton = dialog.findViewById<Button>(R.id.ok_button)
                val negativeButton = dialog.findViewById<Button>(R.id.cancel_button)
                if (inputText != null) {
                    // OK stays enabled on an empty field (it then only closes); it is dimmed to show that.
                    inputText.doAfterTextChanged { positiveButton?.alpha = if (it.isNullOrEmpty()) 0.5f else 1f }
                    // Focus comes first so the forced toggle opens the keyboard for this field;
                    // SoftInputDismissListener toggles it back on close.
                    inputText.requestFocus()
                    (inputText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                }
                positiveButton?.setOnClickListener(AddSymbolClickListener(inputText,dialog,activity))
                // The cancel also dismisses, so the keyboard toggle runs here too.
                negativeButton?.setOnClickListener { dialog.cancel() }
            }
            // Indices 7, 8 and any other unmatched index open a store listing by package id.
            7 -> MainActivity.openInStore("soo.project.navimode_olleh", activity)
            8 -> MainActivity.openInStore("soo.project.BeyondMemo", activity)
            else -> MainActivity.openInStore("soo.project.fastscanner", activity)
        }
    }
}
