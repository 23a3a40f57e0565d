package v4

/**
 * One partner of a group in supported_emoji_mixes.json: name is the partner's hex code point,
 * content the address of the picture the two make together.
 */
class MixItem(val name: String, val content: String)
