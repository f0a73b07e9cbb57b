package app.io.streams

import aws.smithy.kotlin.runtime.io.SdkBuffer
import aws.smithy.kotlin.runtime.io.SdkSink
import java.io.IOException

/**
 * A sink that writes into [bytes], from the start; writing more than the array holds throws
 */
internal class ByteArraySink(private val bytes: ByteArray) : SdkSink {
    private var offset = 0

    override fun write(source: SdkBuffer, byteCount: Long) {
        if (byteCount > bytes.size - offset) throw IOException("no room for $byteCount bytes")
        source.readByteArray(byteCount).copyInto(bytes, offset)
        offset += byteCount.toInt()
    }

    override fun flush() {}

    override fun close() {}
}
