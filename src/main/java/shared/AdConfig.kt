/*
 * Alias: shared.AdConfig is the same type as app.config.AdConfig.
 */
package shared

typealias AdConfig = app.config.AdConfig
