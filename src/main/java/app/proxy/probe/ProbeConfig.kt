package app.proxy.probe

import app.logging2.TaggedLogger

/** The log of the remote-config refresh. */
object ProbeConfig : TaggedLogger()
