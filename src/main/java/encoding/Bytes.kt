package encoding

/**
 * Reads the first four bytes as a big-endian int, the count header of an item stream.
 */
fun bytesToInt(bytes: ByteArray): Int =
    (bytes[0].toInt() and 0xff shl 24) or (bytes[1].toInt() and 0xff shl 16) or
        (bytes[2].toInt() and 0xff shl 8) or (bytes[3].toInt() and 0xff)
