/*
 * randomInt(1, 4) gives 1, 2 or 3, and until must exceed from.
 */
package random

import kotlin.random.Random

object RandomHelper {
    /** A random number from [from] up to, not including, [until]. */
    fun randomInt(from: Int, until: Int): Int = Random.nextInt(from, until)
}
