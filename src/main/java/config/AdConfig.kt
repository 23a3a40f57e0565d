/*
 * A second package name for app.config.AdConfig; it is the same type.
 */
package config

typealias AdConfig = app.config.AdConfig
