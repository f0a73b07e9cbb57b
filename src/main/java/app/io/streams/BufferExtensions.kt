package app.io.streams

import app.io.support.blocking

fun Source.toBufferedSource(): BufferedSource {
    // Already buffered sources are returned as is, not wrapped again.
    if (this is BufferedSource) return this
    return RealBufferedSource(dg.v_2.b(this.blocking()))
}

fun Sink.toBufferedSink(): BufferedSink {
    if (this is BufferedSink) return this
    return RealBufferedSink(dg.v_2.c(this.blocking()))
}

@Suppress("FunctionName")
fun BufferSink(bytes: ByteArray): Sink = ByteArraySink(bytes)
