package com.melsato.smallutils

import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

object EditTextUtils {

    /**
     * True when any of [views] has blank text. The first blank view's hint is shown as a toast
     * (a generic message when it has no hint) and the view gets focus.
     */
    @JvmStatic
    fun isEmpty(vararg views: TextView): Boolean {
        val empty = views.firstOrNull { TextUtils.isEmpty(it.text?.toString()?.trim()) } ?: return false
        val hint = empty.hint?.toString()
        val msg = if (TextUtils.isEmpty(hint)) "请填写完整信息" else hint
        Toast.makeText(empty.context.applicationContext, msg, Toast.LENGTH_SHORT).show()
        if (empty is EditText) empty.requestFocus()
        return true
    }

    /**
     * Makes the keyboard action of [et] a search button; pressing it (or Enter) hides the
     * keyboard and calls [cb] with the current text.
     */
    @JvmStatic
    fun setOnSearch(et: EditText, cb: (String) -> Unit) {
        et.imeOptions = EditorInfo.IME_ACTION_SEARCH
        et.setSingleLine()
        et.setOnEditorActionListener { v, actionId, event ->
            val enter = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER &&
                    event.action == KeyEvent.ACTION_DOWN
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                val imm = v.context.getSystemService(InputMethodManager::class.java)
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
                cb(v.text?.toString() ?: "")
                true
            } else false
        }
    }
}
