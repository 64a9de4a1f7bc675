// Stand-in for core.vision.VisionController, the app's on-device image labelling (its model and the
// ML Kit labeller behind it cannot be had here). It labels a picture by its colours: the names of
// the colours that cover at least a tenth of it, most-covering first, up to five. Only the member
// the app calls.
package core.vision

import android.graphics.Bitmap
import android.graphics.Color
import io.reactivex.Single

object VisionController {
    private const val SAMPLE = 64
    private const val MIN_SHARE = 0.1
    private const val MAX_LABELS = 5

    @JvmStatic
    fun fetchLabels(bitmap: Bitmap): Single<List<String>> = Single.fromCallable { label(bitmap) }

    private fun label(bitmap: Bitmap): List<String> {
        val counts = HashMap<String, Int>()
        val stepX = maxOf(1, bitmap.width / SAMPLE)
        val stepY = maxOf(1, bitmap.height / SAMPLE)
        var total = 0
        val hsv = FloatArray(3)
        for (y in 0 until bitmap.height step stepY) {
            for (x in 0 until bitmap.width step stepX) {
                val pixel = bitmap.getPixel(x, y)
                if (Color.alpha(pixel) < 128) continue
                Color.colorToHSV(pixel, hsv)
                val name = colourName(hsv[0], hsv[1], hsv[2])
                counts[name] = (counts[name] ?: 0) + 1
                total++
            }
        }
        if (total == 0) return emptyList()
        return counts.entries
            .filter { it.value >= total * MIN_SHARE }
            .sortedByDescending { it.value }
            .take(MAX_LABELS)
            .map { it.key }
    }

    private fun colourName(hue: Float, saturation: Float, value: Float): String = when {
        value < 0.2f -> "black"
        saturation < 0.15f -> if (value > 0.85f) "white" else "gray"
        hue < 15f || hue >= 345f -> "red"
        hue < 40f -> if (value < 0.6f) "brown" else "orange"
        hue < 70f -> "yellow"
        hue < 160f -> "green"
        hue < 250f -> "blue"
        hue < 290f -> "purple"
        else -> "pink"
    }
}
