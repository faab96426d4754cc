package util

import android.content.res.Resources

/**
 * Converts density-independent pixels to screen pixels.
 */
fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
