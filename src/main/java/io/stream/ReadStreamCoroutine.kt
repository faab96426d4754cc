/*
 * Reads an item count from the stream's leading bytes, then emits up to that many reader items
 * into the flow.
 */
package io.stream

import encoding.bytesToInt
import kotlinx.coroutines.flow.FlowCollector
import reader.ItemStreamReader
import java.io.InputStream

suspend fun ReadStreamCoroutine(flowCollector: FlowCollector<Any>, source: ItemStreamReader) {
    val stream = source.inputStream as InputStream
    val array = source.buffer as ByteArray
    stream.read(array)
    val maxLength = bytesToInt(array)
    repeat(maxLength) {
        when (val item = source.readItem(null)) {
            // A null item ends reading early.
            null -> return
            else -> flowCollector.emit(item)
        }
    }
}
