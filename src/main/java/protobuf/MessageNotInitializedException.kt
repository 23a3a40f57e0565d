package protobuf

/** Thrown when a built message lacks a required field. */
class MessageNotInitializedException : RuntimeException("Message was missing required fields.")
