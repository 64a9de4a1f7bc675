// Stand-in for io.karn.charter.charts.LineChart, the maker's chart view (not to be fetched): draws
// each data set it is given as a line over the shared x labels, and on a touch reports the values at
// the touched position to onTooltipChanged. A negative value marks a missing point and leaves a gap.
// The attributes axisColor and labelColor style the axis and the labels. Only the members the app
// calls: `a` is the chart data (x labels and data sets), `b` one data set (label, colour, values).
package io.karn.charter.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.chart.LineChartIds

class LineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** The chart data: one x label per point, and the data sets drawn over them. */
    class a(val labels: List<String>, val sets: List<b>)

    /** One data set: its label, its colour (a colour value) and one value per x label. */
    class b(val label: String, val color: Int, val values: List<Float>)

    var data: a? = null
        set(value) {
            field = value
            invalidate()
        }

    var onTooltipChanged: ((List<Pair<String, Float>>) -> Unit)? = null

    private val density = resources.displayMetrics.density
    private val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = density }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 10 * density
        textAlign = Paint.Align.CENTER
    }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }

    init {
        val styled = context.obtainStyledAttributes(attrs, LineChartIds.LineChart, defStyleAttr, 0)
        axisPaint.color = styled.getColor(LineChartIds.LineChart_axisColor, Color.GRAY)
        labelPaint.color = styled.getColor(LineChartIds.LineChart_labelColor, Color.DKGRAY)
        styled.recycle()
    }

    private val plotBottom get() = height - paddingBottom - labelPaint.textSize * 1.5f
    private val plotTop get() = paddingTop + linePaint.strokeWidth

    private fun xAt(index: Int, count: Int): Float {
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        return if (count <= 1) (left + right) / 2 else left + (right - left) * index / (count - 1)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val chart = data ?: return
        val count = chart.labels.size
        canvas.drawLine(paddingLeft.toFloat(), plotBottom, (width - paddingRight).toFloat(), plotBottom, axisPaint)
        chart.labels.forEachIndexed { index, label ->
            canvas.drawText(label, xAt(index, count), height - paddingBottom - labelPaint.descent(), labelPaint)
        }

        val present = chart.sets.flatMap { set -> set.values.filter { it >= 0 } }
        if (present.isEmpty()) return
        val min = present.minOrNull()!!
        val max = present.maxOrNull()!!
        val span = if (max > min) max - min else 1f
        for (set in chart.sets) {
            linePaint.color = set.color
            var previous: Pair<Float, Float>? = null
            set.values.take(count).forEachIndexed { index, value ->
                if (value < 0) {
                    previous = null
                    return@forEachIndexed
                }
                val point = xAt(index, count) to plotBottom - (plotBottom - plotTop) * (value - min) / span
                previous?.let { canvas.drawLine(it.first, it.second, point.first, point.second, linePaint) }
                    ?: canvas.drawCircle(point.first, point.second, linePaint.strokeWidth, linePaint)
                previous = point
            }
        }
    }

    /** The values of every data set at the x label nearest the touch. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val chart = data ?: return super.onTouchEvent(event)
        val count = chart.labels.size
        if (count == 0) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                val index = (0 until count).minByOrNull { Math.abs(xAt(it, count) - event.x) } ?: 0
                onTooltipChanged?.invoke(chart.sets.mapNotNull { set ->
                    set.values.getOrNull(index)?.let { set.label to it }
                })
                return true
            }
            MotionEvent.ACTION_UP -> performClick()
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()
}
