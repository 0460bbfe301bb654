// Stand-in for EasyFloat (com.lzf.easyfloat) 1.3.x, activity-float mode: written for this project.
// The float is an overlay view added to the activity's decor view; it can be dragged and clicked.
package com.lzf.easyfloat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.SidePattern
import java.util.WeakHashMap
import kotlin.math.abs

object EasyFloat {
    private const val DEFAULT_TAG = "default"

    /** Shown floats: activity → tag → float view. */
    private val floats = WeakHashMap<Activity, MutableMap<String, View>>()

    @JvmStatic
    fun with(activity: Activity) = Builder(activity)

    /**
     * Whether the float [tag] is visible; null when there is none. With a null [activity] every
     * live activity is searched.
     */
    @JvmStatic
    fun isShow(activity: Activity?, tag: String?): Boolean? =
        find(activity, tag)?.let { it.visibility == View.VISIBLE }

    /** Removes the float [tag] (of [activity], or of any activity when null). */
    @JvmStatic
    fun dismiss(activity: Activity?, tag: String?) {
        val key = tag ?: DEFAULT_TAG
        val owners = if (activity != null) listOf(activity) else floats.keys.toList()
        owners.forEach { act ->
            floats[act]?.remove(key)?.let { (it.parent as? ViewGroup)?.removeView(it) }
        }
    }

    private fun find(activity: Activity?, tag: String?): View? {
        floats.keys.filter { it.isDestroyed }.forEach { floats.remove(it) }
        val key = tag ?: DEFAULT_TAG
        return if (activity != null) floats[activity]?.get(key)
        else floats.values.firstNotNullOfOrNull { it[key] }
    }

    class Builder internal constructor(private val activity: Activity) {
        private var tag: String = DEFAULT_TAG
        private var layoutId = 0
        private var invokeView: ((View) -> Unit)? = null
        private var gravity = Gravity.START or Gravity.TOP
        private var offsetX = 0
        private var offsetY = 0
        private var sidePattern = SidePattern.DEFAULT

        fun setTag(tag: String?) = apply { this.tag = tag ?: DEFAULT_TAG }

        /** [invokeView] gets the inflated layout once, to set texts and listeners. */
        fun setLayout(layoutId: Int, invokeView: ((View) -> Unit)?) = apply {
            this.layoutId = layoutId
            this.invokeView = invokeView
        }

        /** Places the float at [gravity] in the window, moved by the offsets (px). */
        fun setGravity(gravity: Int, offsetX: Int, offsetY: Int) = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        fun setSidePattern(sidePattern: SidePattern) = apply { this.sidePattern = sidePattern }

        /** Adds the float unless one with the same tag is already shown in this activity. */
        fun show() {
            require(layoutId != 0) { "setLayout() must be called before show()" }
            val byTag = floats.getOrPut(activity) { mutableMapOf() }
            if (byTag.containsKey(tag)) return
            val root = activity.window.decorView as ViewGroup
            val view = LayoutInflater.from(activity).inflate(layoutId, root, false)
            val container = FloatContainer(activity, sidePattern).apply {
                addView(view)
                translationX = offsetX.toFloat()
                translationY = offsetY.toFloat()
            }
            root.addView(container, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity))
            byTag[tag] = container
            invokeView?.invoke(view)
        }
    }

    /** Wraps the float's view; a drag beyond the touch slop moves it instead of clicking it. */
    private class FloatContainer(context: Context, private val sidePattern: SidePattern) : FrameLayout(context) {
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        private var startTx = 0f
        private var startTy = 0f
        private var dragging = false

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.rawX; downY = ev.rawY
                    startTx = translationX; startTy = translationY
                    dragging = false
                }
                MotionEvent.ACTION_MOVE ->
                    if (abs(ev.rawX - downX) > touchSlop || abs(ev.rawY - downY) > touchSlop) dragging = true
            }
            return dragging
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(ev: MotionEvent): Boolean {
            when (ev.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    if (!dragging) onInterceptTouchEvent(ev)
                    if (dragging) {
                        translationX = startTx + ev.rawX - downX
                        translationY = startTy + ev.rawY - downY
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (dragging && sidePattern == SidePattern.RESULT_SIDE) snapToSide()
                    dragging = false
                }
            }
            return true
        }

        /** Moves horizontally to the nearer edge of the parent. */
        private fun snapToSide() {
            val parent = parent as? View ?: return
            val centerX = left + translationX + width / 2f
            val target = if (centerX < parent.width / 2f) 0f else (parent.width - width).toFloat()
            animate().translationX(target - left).setDuration(200).start()
        }
    }
}
