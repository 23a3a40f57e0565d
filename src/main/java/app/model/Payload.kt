package app.model

/** What a drag callback's process step is handed (ViewDragCallback.process). */
open class Payload
