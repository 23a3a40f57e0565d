/*
 * Alias: prefs.PreferenceHelper is the same type as app.preference.PreferenceHelper.
 */
package prefs

typealias PreferenceHelper = app.preference.PreferenceHelper
