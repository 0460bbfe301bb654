package com.yx.singer.home.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * Vertical letter index (A-Z by default, or the letters given by [setLetters]). Touching or
 * sliding over it reports the letter under the finger; lifting the finger reports onLetterNone.
 */
class IndexBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnLetterChangeListener {
        fun onLetterChange(position: Int, letter: String?)
        fun onLetterNone()
    }

    private var letters: List<String> = ('A'..'Z').map { it.toString() }
    private var listener: OnLetterChangeListener? = null
    private var touchedIndex = -1

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }
    private val normalColor = Color.WHITE
    private val selectedColor = Color.parseColor("#27FF59")

    fun setLetters(list: ArrayList<String>) {
        letters = ArrayList(list)
        touchedIndex = -1
        requestLayout()
        invalidate()
    }

    fun setMyOnLetterChangeListener(l: OnLetterChangeListener) {
        listener = l
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val cellHeight = naturalCell()
        val wantWidth = (paint.measureText("W") + 16 * resources.displayMetrics.density).toInt() +
                paddingLeft + paddingRight
        val wantHeight = (cellHeight * letters.size).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(wantWidth, widthMeasureSpec),
            resolveSize(wantHeight, heightMeasureSpec)
        )
    }

    /** Natural height of one letter row. */
    private fun naturalCell(): Float {
        val fm = paint.fontMetrics
        // Font metrics can be empty (e.g. without a real renderer); the text size is the floor.
        return maxOf(fm.descent - fm.ascent, paint.textSize) * 1.4f
    }

    /** Row height: the space shared by the letters, but no taller than a natural row. */
    private fun cellHeight(): Float =
        if (letters.isEmpty()) 0f
        else minOf((height - paddingTop - paddingBottom).toFloat() / letters.size, naturalCell())

    /** Top of the first row; the letters are centred vertically. */
    private fun listTop(): Float =
        paddingTop + ((height - paddingTop - paddingBottom) - cellHeight() * letters.size) / 2f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = cellHeight()
        if (cell <= 0f) return
        val fm = paint.fontMetrics
        val top = listTop()
        val x = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == touchedIndex) selectedColor else normalColor
            paint.isFakeBoldText = i == touchedIndex
            // Baseline centred in the cell.
            val y = top + cell * i + cell / 2f - (fm.ascent + fm.descent) / 2f
            canvas.drawText(letter, x, y, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty()) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val cell = cellHeight()
                if (cell <= 0f) return true
                val index = ((event.y - listTop()) / cell).toInt().coerceIn(0, letters.size - 1)
                if (index != touchedIndex) {
                    touchedIndex = index
                    invalidate()
                    listener?.onLetterChange(index, letters[index])
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchedIndex = -1
                invalidate()
                listener?.onLetterNone()
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
