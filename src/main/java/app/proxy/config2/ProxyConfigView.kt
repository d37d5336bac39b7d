/*
 * ContextLookup subclass that passes a fixed decoded string as its second constructor argument.
 */
package app.proxy.config2

import android.content.Context

import app.util.text.codec.strings.StringDecoder

class ProxyConfigView(
    context: Context,
    key: String = ""
) : ContextLookup(
    context,
    StringDecoder.decode(byteArrayOf(), 21),
    key
)
