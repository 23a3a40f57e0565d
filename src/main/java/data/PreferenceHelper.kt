/*
 * Lets this package name app.preference.PreferenceHelper directly; both names are one type.
 */
package data

typealias PreferenceHelper = app.preference.PreferenceHelper
