package json

/** Gson's field-name annotation, under the package some models import it from. */
typealias SerializedName = com.google.gson.annotations.SerializedName
