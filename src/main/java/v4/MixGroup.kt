package v4

/**
 * One top-level key of supported_emoji_mixes.json: name is the emoji's hex code point, items the
 * partners it has a merged picture with.
 */
class MixGroup(val name: String, val items: ArrayList<MixItem>)
