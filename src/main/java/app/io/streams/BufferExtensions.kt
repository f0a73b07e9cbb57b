// The smithy adapters between okio and the Sdk* types are internal to runtime-core
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(aws.smithy.kotlin.runtime.InternalApi::class)

package app.io.streams

import aws.smithy.kotlin.runtime.io.internal.toOkio as blocking
import aws.smithy.kotlin.runtime.io.BufferedSinkAdapter as RealBufferedSink
import aws.smithy.kotlin.runtime.io.BufferedSourceAdapter as RealBufferedSource
import aws.smithy.kotlin.runtime.io.SdkBufferedSink as BufferedSink
import aws.smithy.kotlin.runtime.io.SdkBufferedSource as BufferedSource
import aws.smithy.kotlin.runtime.io.SdkSink as Sink
import aws.smithy.kotlin.runtime.io.SdkSource as Source
import okio.buffer

/**
 * Returns the source unchanged when it already buffers, so no second buffer layer is added;
 * otherwise it takes a blocking okio view, buffers it, and adapts that back to the SDK buffered
 * type.
 */
fun Source.toBufferedSource(): BufferedSource {
    if (this is BufferedSource) return this
    return RealBufferedSource(this.blocking().buffer())
}

/**
 * Same pattern for sinks: an already buffered sink is reused as it is.
 */
fun Sink.toBufferedSink(): BufferedSink {
    if (this is BufferedSink) return this
    return RealBufferedSink(this.blocking().buffer())
}

/**
 * Named like a constructor, which the suppression allows; it returns a ByteArraySink over the
 * given array.
 */
@Suppress("FunctionName")
fun BufferSink(bytes: ByteArray): Sink = ByteArraySink(bytes)
