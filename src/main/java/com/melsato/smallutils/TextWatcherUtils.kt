package com.melsato.smallutils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Calls [block] with the new text after every change of this EditText. */
fun EditText.addAfterTextChangeListener(block: (Editable?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            block(s)
        }
    })
}
