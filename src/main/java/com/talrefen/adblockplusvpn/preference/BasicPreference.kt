package com.talrefen.adblockplusvpn.preference

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.talrefen.adblockplusvpn.R

/**
 * Preference whose summary can wrap and whose title and summary can trade places on screen.
 */
class BasicPreference : Preference {
	var summaryText: CharSequence = ""
	var swapTitleSummary = false

	constructor(ctx: Context) : super(ctx, null)

	constructor(ctx: Context, awrap: AttributeSet?) : super(ctx, awrap) {
		readAttributes(ctx, awrap)
	}

	constructor(ctx: Context, awrap: AttributeSet?, defStyle: Int) : super(
		ctx,
		awrap,
		defStyle
	) {
		readAttributes(ctx, awrap)
	}

	private fun readAttributes(ctx: Context, awrap: AttributeSet?) {
		val attrs = ctx.obtainStyledAttributes(awrap, R.styleable.BasicPreference)
		// Reads index 0 of the BasicPreference styleable; a missing attribute leaves the empty
		// string.
		summaryText = attrs.getText(0) ?: attrs.getText(0) ?: ""
		attrs.recycle()

		// Fall back to the preference's own text when no attribute was given
		if (summaryText.isEmpty()) summaryText = title ?: summary ?: ""
	}

	override fun onBindViewHolder(holder: PreferenceViewHolder) {
		super.onBindViewHolder(holder)
		val summaryView = holder.findViewById(android.R.id.summary) as TextView
		val titleView = holder.findViewById(android.R.id.title) as TextView
		// Lets the summary wrap onto up to 10 lines instead of one.
		summaryView.isSingleLine = false
		summaryView.maxLines = 10

		// Show the summary text in the title slot and the title text in the summary slot
		if (swapTitleSummary) {
			// Runs after super has filled both views, so it overrides the bound texts on screen
			// only; the stored title and summary stay as they are.
			val temp = titleView.text
			titleView.text = summaryView.text
			summaryView.text = temp
		}
	}
}
