package app.network.core

import aws.smithy.kotlin.runtime.collections.ValuesMap

/**
 * HTTP headers: each (case-insensitive) name maps to one or more values
 */
interface Headers : ValuesMap<String>

/**
 * Headers sent after the body; their values become known only once the body has been sent
 */
interface TrailingHeaders : ValuesMap<kotlinx.coroutines.Deferred<String>>
