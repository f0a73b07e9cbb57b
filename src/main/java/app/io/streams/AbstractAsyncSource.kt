package app.io.streams

import aws.smithy.kotlin.runtime.io.SdkByteReadChannel

/**
 * An async source that is exhausted once it is closed for reading with no bytes left
 */
abstract class AbstractAsyncSource : SdkByteReadChannel {
    open fun isExhausted(): Boolean = isClosedForRead
}
