package reader

/**
 * A stream of items behind a count header: the header is read into buffer from inputStream, then
 * each readItem call returns the next item, or null when none is left.
 */
interface ItemStreamReader {
    val inputStream: Any?
    val buffer: Any?

    fun readItem(hint: Any?): Any?
}
