package u4

typealias PreferenceHelper = app.preference.PreferenceHelper
