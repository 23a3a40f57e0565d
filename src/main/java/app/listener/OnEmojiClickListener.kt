package app.listener

/** The game grid's listener under the name the word game imports. */
typealias OnEmojiClickListener = listener.OnEmojiClickListener
