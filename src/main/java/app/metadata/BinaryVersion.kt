/*
 * Holds a version as a list of integers and compares it by its first three numbers: major, minor
 * and patch come from positions 0 to 2, and -1 stands for any that is missing. Equality also
 * compares the numbers past the third. isCompatibleWith checks this version against a caller's own
 * version.
 */
package app.metadata

abstract class BinaryVersion(vararg numbers: Int) {
    val numbers: IntArray

    val major: Int
    val minor: Int
    private val patch: Int

    private val extraNumbers: List<Int>

    init {
        this.numbers = numbers

        // A missing position becomes -1, so for numbers (1) both minor and patch are -1 and fall
        // below any real value.
        this.major = numbers.getOrElse(0) { -1 }
        this.minor = numbers.getOrElse(1) { -1 }
        this.patch = numbers.getOrElse(2) { -1 }

        // Only arrays longer than three keep extra numbers, and an array of more than 1024 numbers
        // throws IllegalArgumentException.
        this.extraNumbers = if (numbers.size > 3) {
            if (numbers.size > 1024) {
                throw IllegalArgumentException("BinaryVersion with length more than 1024 are not supported. Provided length ${numbers.size}.")
            }
            numbers.drop(3)
        } else {
            emptyList()
        }
    }

    /**
     * Fields are compared in order, stopping at the first that differs, so patch decides only when
     * major and minor tie; e.g. 1.4.0 is at least (1, 3, 9) because 4 > 3.
     */
    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major > major) return true
        if (this.major < major) return false
        if (this.minor > minor) return true
        if (this.minor < minor) return false

        return this.patch >= patch
    }

    fun isAtLeastVersion(version: BinaryVersion): Boolean = isAtLeast(version.major, version.minor, version.patch)

    fun isAtMost(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major < major) return true
        if (this.major > major) return false
        if (this.minor < minor) return true
        if (this.minor > minor) return false

        return this.patch <= patch
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Any) return false
        if (javaClass != other::class.java) return false

        other as BinaryVersion
        return major == other.major &&
                minor == other.minor &&
                patch == other.patch &&
                extraNumbers == other.extraNumbers
    }

    /**
     * With major 0, both versions must have major 0 and equal minors. Otherwise the majors must
     * match and this minor may not exceed ours, e.g. 1.2 fits 1.5 but 1.6 does not.
     */
    protected fun isCompatibleWith(ourVersion: BinaryVersion): Boolean {
        return if (major == 0) {
            ourVersion.major == 0 && minor == ourVersion.minor
        } else {
            major == ourVersion.major && minor <= ourVersion.minor
        }
    }

    open override fun hashCode(): Int {
        var result = major
        result += result * 31 + minor
        result += result * 31 + patch
        result += result * 31 + extraNumbers.hashCode()
        return result
    }

    /**
     * Prints the numbers up to the first -1, e.g. (1, 2, -1, 4) gives "1.2", and gives "unknown"
     * when the first number is -1 or there are none.
     */
    override fun toString(): String = numbers
        .takeWhile { it != -1 }
        .ifEmpty { listOf("unknown") }
        .joinToString(".")

    companion object
}
