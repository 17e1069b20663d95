/**
 * Declares an empty singleton object with no members or behavior.
 */
object Empty {
}
