/*
 * Reads a header block from a buffered source one line at a time until the first empty line,
 * adding each line to an OkHttp Headers builder. One shared budget limits how much all the lines
 * together may take.
 */
package app.net.headers

import okhttp3.Headers
import okhttp3.internal.addHeaderLenient
import okio.BufferedSource

class HeadersReader(
  private val source: BufferedSource
) {
  private var bytesLeft = HEADER_LIMIT.toLong()

  fun readHeaders(): Headers {
    val builder = Headers.Builder()
    // Read header lines until the first empty line
    while (true) {
      val line = readLine()
      if (line.length == 0) {
        break
      }
      addHeaderLenient(builder, line)
    }
    return builder.build()
  }

  fun readLine(): String {
    // Fails if no line terminator appears within the remaining budget, so the limit covers every
    // line read by this instance.
    val line = source.readUtf8LineStrict(bytesLeft)
    bytesLeft -= line.length.toLong()
    return line
  }

  companion object {
    const val HEADER_LIMIT = 256 * 1024
  }
}
