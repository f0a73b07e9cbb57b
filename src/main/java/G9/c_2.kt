package G9

/** The obfuscated name of Gson's field-name annotation, as the models use it. */
typealias c_2 = com.google.gson.annotations.SerializedName
