/*
 * Links a row of single-digit edit fields into one PIN entry. A text watcher on each field moves
 * focus forward on input and back on deletion, and calls onComplete whenever every field holds
 * exactly one character. A key listener handles backspace on a field that is already empty, where
 * no text change fires.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

object PinHelper {
    fun setupOtpInputs(edits: List<AppCompatEditText>, onComplete: () -> Unit) {
        edits.forEachIndexed { index, editText ->
            editText.addTextChangedListener(object : TextWatcher {
                private var isDeleting = false

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // A deletion removes more characters than it inserts: erasing one digit gives
                    // count 1 and after 0, so the flag is true.
                    isDeleting = count > after
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    when {
                        (s != null && s.length == 1) -> {
                            // Only a field holding exactly one character moves focus forward, and
                            // never past the last field; text of two or more characters, such as a
                            // paste, matches neither branch.
                            if (index < edits.lastIndex) {
                                edits[index + 1].requestFocus()
                            }
                            // This is checked on every single-digit entry, so onComplete can fire
                            // again when a digit is retyped while all fields are filled.
                            if (isPinComplete(edits)) onComplete()
                        }
                        (s.isNullOrEmpty()) && isDeleting -> {
                            if (index > 0) edits[index - 1].requestFocus()
                        }
                    }
                }
            })

            // Backspace on an empty field jumps back and clears the previous digit
            editText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    if (editText.text.isNullOrEmpty() && index > 0) {
                        edits[index - 1].apply {
                            // Cleared first: its deletion watcher moves focus one more field back,
                            // and the request below brings focus to this cleared field.
                            text?.clear()
                            requestFocus()
                        }
                        return@setOnKeyListener true
                    }
                }
                // Other keys, and backspace on a non-empty field or on the first field, return
                // false so the field handles them normally.
                false
            }
        }
    }

    /**
     * A field whose text is null counts as length 0, so the PIN is incomplete.
     */
    private fun isPinComplete(edits: List<AppCompatEditText>): Boolean =
        edits.all { (it.text?.length ?: 0) == 1 }
}
