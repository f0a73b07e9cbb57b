/*
 * Moves bytes out of an SDK byte channel for suspending callers. countBytes copies the channel
 * into a sink on the IO dispatcher and returns the byte total. readAll gathers everything into a
 * new in-memory buffer through drainTo.
 */
@file:OptIn(aws.smithy.kotlin.runtime.InternalApi::class)

package app.io.streams

import aws.smithy.kotlin.runtime.io.internal.SdkDispatchers as AppDispatchers
import aws.smithy.kotlin.runtime.io.SdkBuffer as Buffer
import aws.smithy.kotlin.runtime.io.SdkByteReadChannel as AsyncSource
import aws.smithy.kotlin.runtime.io.SdkSink as Sink
import kotlinx.coroutines.withContext

internal suspend fun AsyncSource.countBytes(sink: Sink): Long = withContext(AppDispatchers.IO) {
    val bufferedSink = sink.toBufferedSink()
    var count = 0L
    while (true) {
        val buff = bufferedSink.buffer
        // Reads in chunks of 16 KiB until the source reports its end
        val read = this@countBytes.read(buff, 16384L)
        if (read == -1L) break
        count += read
        // Everything read so far is pushed on to the sink.
        bufferedSink.emit()
    }
    bufferedSink.emit()
    return@withContext count
}

internal suspend fun AsyncSource.drainTo(sink: Buffer) {
    do {
        // Reads with no size limit and loops until the channel is closed for reading, so the sink
        // ends up holding every byte.
        this.read(sink, Long.MAX_VALUE)
    } while (!this.isClosedForRead)
}

internal suspend fun AsyncSource.readAll(): Buffer {
    val buffer = Buffer()
    this.drainTo(buffer)
    return buffer
}
