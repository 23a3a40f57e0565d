/*
 * A second package name for app.config.AdConfig; it is the same type with no separate state.
 */
package common

typealias AdConfig = app.config.AdConfig
