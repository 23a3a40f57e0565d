package guess

/** The guess game's name for the games' round timer. */
typealias GuessCountdownTimer = app.media.GameCountdownTimer
