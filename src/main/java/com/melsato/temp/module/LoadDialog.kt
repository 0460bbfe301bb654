package com.melsato.temp.module

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.Window
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Loading dialog shown while a request runs (a ProgressBar on a dark rounded square, built in
 * code). Requests may overlap, so show/dismiss are counted: the dialog hides when the last
 * running request ends. Does nothing once the activity is finishing or destroyed.
 */
class LoadDialog(private val context: Context) {
    private var dialog: Dialog? = null
    private var count = 0

    fun show() {
        count++
        if (!isAlive()) return
        val d = dialog ?: create().also { dialog = it }
        if (!d.isShowing) d.show()
    }

    fun dismiss() {
        if (count > 0) count--
        if (count > 0) return
        val d = dialog ?: return
        if (d.isShowing) d.dismiss()
    }

    private fun isAlive(): Boolean {
        val act = context as? Activity ?: return true
        return !act.isFinishing && !act.isDestroyed
    }

    private fun create(): Dialog {
        val d = Dialog(context)
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val size = (80 * context.resources.displayMetrics.density).toInt()
        val box = FrameLayout(context)
        box.background = GradientDrawable().apply {
            setColor(Color.parseColor("#99000000"))
            cornerRadius = 8 * context.resources.displayMetrics.density
        }
        box.addView(ProgressBar(context), FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        ))
        d.setContentView(box, FrameLayout.LayoutParams(size, size))
        d.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        d.window?.setDimAmount(0f)
        d.setCanceledOnTouchOutside(false)
        return d
    }
}
