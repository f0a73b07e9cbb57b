package app.io.streams

import app.io.support.AppDispatchers
import kotlinx.coroutines.withContext

/**
 * Sums the bytes each read reports, so the total covers everything read into the buffer, including
 * any tail not yet emitted.
 */
internal suspend fun AsyncSource.countBytes(sink: Source): Long = withContext(AppDispatchers.io()) {
    val bufferedSink = sink.toBufferedSource()
    var count = 0L
    while (true) {
        val buff = bufferedSink.buffer()
        // Reads in chunks of 16 KiB until the source reports its end
        val read = this@countBytes.read(buff, 16384L)
        if (read == -1L) break
        count += read
        // Only complete segments are pushed on here; a trailing partial segment stays in the
        // buffer.
        bufferedSink.emitCompleteSegments()
    }
    bufferedSink.emitCompleteSegments()
    return@withContext count
}

internal suspend fun AsyncSource.drainTo(sink: Buffer) {
    // Do-while: at least one read happens even on an already exhausted source.
    do {
        this.read(sink, Long.MAX_VALUE)
    } while (!this.isExhausted())
}

internal suspend fun AsyncSource.readAll(): Buffer {
    val buffer = Buffer()
    this.drainTo(buffer)
    return buffer
}
