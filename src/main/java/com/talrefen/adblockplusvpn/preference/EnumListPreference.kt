/*
 * Builds a list preference whose choices come from an enum class named by a layout attribute,
 * using each constant's name as both its shown entry and its stored value.
 */
package com.talrefen.adblockplusvpn.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.ListPreference
import com.talrefen.adblockplusvpn.R
import logging.AppLog

class EnumListPreference(context: Context, attrs: AttributeSet) : ListPreference(context, attrs) {
	private var enumClassName: String = ""

	init {
		val array = context.obtainStyledAttributes(attrs, R.styleable.EnumListPreference)
		enumClassName = "${array.getString(0)}"
		// Entries are the constant names of the configured enum class
		val enumValues = Class.forName(enumClassName).enumConstants as Array<Enum<*>>
		entries = enumValues.map { it.name }.toTypedArray()
		// Stored values equal the shown names.
		entryValues = entries
		array.recycle()
		AppLog.log(enumClassName)
	}
}
