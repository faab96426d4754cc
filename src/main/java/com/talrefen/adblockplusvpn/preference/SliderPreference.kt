/*
 * Shows a Material slider as a preference, reading its range, step, label style, display flags and
 * label format from three styleable sets at construction. updateValue is the one place that
 * changes the value: it refreshes the optional value text, persists the value and may request a
 * rebind. onBindViewHolder wires the slider to changeListener and pushes range, formatter and
 * value into it. SavedState carries value and range only when the preference is not persistent.
 */
package com.talrefen.adblockplusvpn.preference

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.AbsSavedState
import android.view.View
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider
import com.talrefen.adblockplusvpn.R

/**
 * JvmOverloads generates the one- to four-argument constructors, all sharing the sliderStyle theme
 * attribute by default.
 */
class SliderPreference @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = R.attr.sliderStyle,  // 使用专门的 Slider 样式
	defStyleRes: Int = 0  // 样式资源 ID，可以传递样式或覆盖默认样式
) : Preference(context, attrs, defStyleAttr, defStyleRes) {

	private var minValue: Float
	private var maxValue: Float
	private val stepSize: Float
	private val labelBehavior: Int
	var value = 0.0f
	private var ignoreChanges = false
	private var slider: Slider? = null
	private var valueView: TextView? = null

	private var interactive = true
	private val showValueText: Boolean
	private var fixedLayout = true

	private val changeListener = SliderChangeListener(this)
	private val keyListener = SliderKeyListener(this, 1)

	/**
	 * The default pattern formats 42.5 as "42.50"; a LabelFormatter format attribute replaces it,
	 * and the same formatter drives both the slider label and the value text.
	 */
	private var formatter = SliderLabelFormatter("%.2f")

	init {
		// 从自定义样式进行第一步属性解析
		val array = context.obtainStyledAttributes(
			attrs,
			R.styleable.SliderPreference,
			defStyleAttr,
			defStyleRes
		)
		minValue = array.getFloat(3, 0.0f)
		maxValue = array.getFloat(4, 100.0f)
		stepSize = array.getFloat(2, 0.0f)
		labelBehavior = array.getInt(7, LabelFormatter.LABEL_FLOATING)
		// This runs before any view is bound, so valueView is still null and no text changes; a
		// default of 0.0 equals the initial field and is skipped entirely.
		updateValue(array.getFloat(1, 0.0f), true)
		array.recycle()

		// 从自定义样式进行第二步属性解析
		val styleArray = context.obtainStyledAttributes(
			attrs,
			R.styleable.CustomPreferenceStyle,
			defStyleAttr,
			defStyleRes
		)
		interactive = styleArray.getBoolean(2, true)
		showValueText = styleArray.getBoolean(5, false)
		fixedLayout = styleArray.getBoolean(6, false)
		styleArray.recycle()

		// Apply label formatter if supplied
		val formatArray = context.obtainStyledAttributes(
			attrs,
			R.styleable.LabelFormatter,
			defStyleAttr,
			defStyleRes
		)
		val format = formatArray.getString(0)
		if (format != null) formatter = SliderLabelFormatter(format)
		formatArray.recycle()
	}

	private fun updateValue(newValue: Float, callbacks: Boolean) {
		// Equal values return early, so repeating a value neither persists nor notifies.
		if (newValue != value) {
			value = newValue
			updateValueText(newValue)
			try {
				persistFloat(value)
			} catch (e: ClassCastException) {
				// A value of another type is stored under this key; drop it and retry
				preferenceManager?.sharedPreferences!!.edit().remove(key).commit()
				persistFloat(value)
			}
			if (callbacks) notifyChanged()
		}
	}

	fun onSliderValueChange(slider: Slider) {
		if (slider.value != value) {
			callChangeListener(slider.value)
			// Passing false skips notifyChanged, so a drag does not rebind the view that produced
			// it.
			updateValue(slider.value, false)
		}
	}

	private fun updateValueText(value: Float) {
		valueView?.let {
			it.text = formatter.getFormattedValue(value)
		}
	}

	override fun onBindViewHolder(holder: PreferenceViewHolder) {
		super.onBindViewHolder(holder)

		holder.itemView.setOnKeyListener(keyListener)

		slider = holder.findViewById(R.id.slider) as Slider

		valueView = holder.findViewById(R.id.seekbar_value) as TextView

		// minWidth is sized to the formatted maximum, e.g. "100.00" for a maximum of 100, so the
		// text keeps one width as the value changes; at density 2 the margin adds 4 px.
		if (showValueText) {
			valueView!!.visibility = View.VISIBLE
			val paint = Rect()
			val text = formatter.getFormattedValue(maxValue)
			valueView!!.paint.getTextBounds(text, 0, text.length, paint)
			val width =
				paint.width() + valueView!!.compoundPaddingLeft + valueView!!.compoundPaddingRight
			val margin =
				(2 * Resources.getSystem().displayMetrics.density).toInt() // Text Margins
			valueView!!.minWidth = width + margin
		} else {
			valueView!!.visibility = View.GONE
			// Nulling the view makes updateValueText do nothing while the text is hidden.
			valueView = null
		}

		slider?.let {
			// Initialize values; a recycled slider drops the listener of its last binding first
			it.clearOnChangeListeners()
			it.addOnChangeListener(changeListener)
			it.valueFrom = minValue
			it.valueTo = maxValue
			it.stepSize = stepSize
			it.setLabelBehavior(labelBehavior)
			it.setLabelFormatter(formatter)

			// Initialize value and enable state
			it.value = value.coerceAtLeast(minValue).coerceAtMost(maxValue)
			updateValueText(value)
			it.isEnabled = isEnabled
		} ?: run {
			Log.e(
				"SeekBarPreference", "SeekBar view is null in onBindViewHolder."
			)
		}
	}

	override fun onGetDefaultValue(array: TypedArray, index: Int): Any {
		return array.getFloat(index, 0.0f)
	}

	class SavedState : Preference.BaseSavedState {
		var minimum: Float = 0.toFloat()
		var maximum: Float = 0.toFloat()
		var value = 0f

		override fun writeToParcel(dest: Parcel, flags: Int) {
			super.writeToParcel(dest, flags)
			dest.writeFloat(value)
			// The write order of value, minimum and maximum must match the read order in the
			// Parcel constructor.
			dest.writeFloat(minimum)
			dest.writeFloat(maximum)
		}

		constructor(superState: Parcelable?) : super(superState)

		protected constructor() : super(null as Parcel?)

		constructor(source: Parcel) : super(source) {
			value = source.readFloat()
			minimum = source.readFloat()
			maximum = source.readFloat()
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
				override fun createFromParcel(source: Parcel): SavedState = SavedState(source)

				override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
			}
		}

	}

	public override fun onRestoreInstanceState(state: Parcelable?) {
		if (state !is SavedState) {
			// Didn't save state for us in onSaveInstanceState
			super.onRestoreInstanceState(state)
			return
		}
		super.onRestoreInstanceState(state.superState)
		value = state.value
		minValue = state.minimum
		maxValue = state.maximum
		notifyChanged()
	}

	public override fun onSaveInstanceState(): Parcelable {
		val superState = super.onSaveInstanceState() ?: AbsSavedState.EMPTY_STATE
		// A persistent preference reloads its value from storage, so only a non-persistent one
		// carries its value and range here.
		if (isPersistent) {
			return superState
		}
		// Setup the instance state
		val myState = SavedState(superState)
		myState.value = value
		myState.minimum = minValue
		myState.maximum = maxValue

		return myState
	}

	override fun onSetInitialValue(defaultValue: Any?) {
		// An Int default is widened, e.g. 5 becomes 5.0f; any other type, null included, falls
		// back to 0.0f.
		val defValue: Float = when (defaultValue) {
			is Int -> defaultValue.toFloat()
			is Float -> defaultValue
			else -> 0.0f
		}

		try {
			if (!shouldPersist()) {
				updateValue(defValue, true)
			} else {
				updateValue(preferenceManager.sharedPreferences!!.getFloat(key, defValue), true)
			}
		} catch (e: ClassCastException) {
			updateValue(defValue, true)
		}
	}
}
