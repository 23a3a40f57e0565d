package bf

typealias AdConfig = app.config.AdConfig
