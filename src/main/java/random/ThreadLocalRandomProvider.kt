/*
 * Supplies the Random held by a RandomThreadLocal, read again on each access.
 */
package random

import java.util.Random

class ThreadLocalRandomProvider : RandomProvider() {
    val implStorage = RandomThreadLocal()

    override val random: Random
        get() = implStorage.get()
}
