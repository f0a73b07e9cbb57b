/*
 * Turns a custom field's untyped JSON value into a typed result chosen by valueType and
 * inputStyle. The value getter dispatches on them: links become a list of SessionLinkCustomField
 * built from maps, predefined text becomes a string list, freeform text becomes a string, and any
 * other combination becomes an empty string. Each read recomputes from valueInitial, and nothing
 * is cached.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Custom field info.
 * @property inputStyle Type of value input, either predefined or freeform.
 * @property valueType Type of value that is input. Either link or text.
 * @property label The stating label of this custom field
 * @property order Order of this field.
 * @property valueInitial One or many values assigned to this custom field.
 */
data class SessionCustomField(
    @SerializedName("input_style")
    val inputStyle: String?,
    @SerializedName("value_type")
    val valueType: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("order")
    val order: Int?,
    @SerializedName("value")
    private val valueInitial: Any?
) : Serializable {

    companion object {
        private const val INPUT_STYLE_PREDEFINED = "predefined"
        private const val INPUT_STYLE_FREE_FORM = "freeform"
        private const val VALUE_TYPE_LINK = "link"
        private const val VALUE_TYPE_TEXT = "text"
        private const val VALUE_MAP_URL = "url"
        private const val VALUE_MAP_TITLE = "title"
        private const val VALUE_MAP_DESCRIPTION = "description"
    }

    /**
     * The result type varies between ArrayList<SessionLinkCustomField>, ArrayList<String> and
     * String, so callers must check it. For example, valueType "text" with inputStyle "freeform"
     * and a numeric value yields "", because getFreeformValue returns null for anything that is
     * not a String.
     */
    val value: Any
        get() {
            return when {
                valueType == VALUE_TYPE_LINK -> {
                    getLinkValues()
                }
                valueType == VALUE_TYPE_TEXT && inputStyle == INPUT_STYLE_PREDEFINED -> {
                    val predefinedValues: ArrayList<String>? = getPredefinedValues()
                    predefinedValues ?: ArrayList<String>()
                }
                valueType == VALUE_TYPE_TEXT && inputStyle == INPUT_STYLE_FREE_FORM -> {
                    val freeformValue = getFreeformValue()
                    freeformValue ?: ""
                }
                else -> ""
            }
        }

    private fun getFreeformValue(): String? {
        return if (valueInitial is String) {
            valueInitial
        } else {
            null
        }
    }

    private fun getLinkValues(): ArrayList<SessionLinkCustomField> {
        val values = ArrayList<SessionLinkCustomField>()

        @Suppress("UNCHECKED_CAST")
        (valueInitial as? ArrayList<Any>)?.let { listValues ->

            listValues.ifEmpty { null }?.let { nonEmptyList ->

                nonEmptyList.forEach { singleValues ->

                    val valueMap = singleValues as? Map<*, *>

                    val url = valueMap?.get(VALUE_MAP_URL) as? String
                    val title = valueMap?.get(VALUE_MAP_TITLE) as? String
                    val description = valueMap?.get(VALUE_MAP_DESCRIPTION) as? String

                    val field = SessionLinkCustomField(url, title, description)

                    values.add(field)
                }
            }
        }

        return values
    }

    @Suppress("UNCHECKED_CAST")
    private fun getPredefinedValues(): ArrayList<String>? {
        return when {
            // A List that is not an ArrayList makes this cast give null, which the value getter
            // turns into an empty list.
            valueInitial is List<*> -> {
                valueInitial as? ArrayList<String>
            }
            valueInitial is String -> {
                val singleValue = ArrayList<String>()
                singleValue.add(valueInitial)
                singleValue
            }
            else -> {
                ArrayList()
            }
        }
    }
}
