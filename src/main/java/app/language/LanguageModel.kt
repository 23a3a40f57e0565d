/*
 * One row's data; LanguageAdapter changes selected in place.
 */
package app.language

/** One entry of the language list: its shown name, its locale code and whether it is the chosen one. */
class LanguageModel(val name: String, val code: String) {
    var selected: Boolean = false
}
