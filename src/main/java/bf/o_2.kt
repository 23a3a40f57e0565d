package bf

/** The minifier's name of the ad config. */
typealias o_2 = app.config.AdConfig
