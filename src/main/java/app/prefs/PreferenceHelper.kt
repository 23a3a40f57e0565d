/*
 * Makes app.preference.PreferenceHelper reachable under the app.prefs package name.
 */
package app.prefs

typealias PreferenceHelper = app.preference.PreferenceHelper
