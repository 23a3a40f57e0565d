package app.shared

/** The app-wide configuration slot next to the shared client (AppUtils.kt's sharedConfig). */
class SharedConfig
