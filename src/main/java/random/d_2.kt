package random

/** The minifier's name of AbstractRandom: d_2.b is the shared Default, c(from, until) its nextInt. */
class d_2 private constructor(private val random: AbstractRandom) {
    fun c(from: Int, until: Int): Int = random.nextInt(from, until)

    companion object {
        @JvmField
        val b = d_2(AbstractRandom.Default)
    }
}
