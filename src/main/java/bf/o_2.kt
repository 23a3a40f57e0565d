package bf

/** The ad config under the name the complete screen reads it by. */
typealias o_2 = app.config.AdConfig
