package di

/** The application's singleton component. */
typealias ApplicationComponent = app.ads.ServiceComponent
