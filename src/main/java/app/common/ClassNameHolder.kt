package app.common

/** A class's simple name with the kind it was taken for. */
data class ClassNameHolder(val name: String, val kind: Int)
