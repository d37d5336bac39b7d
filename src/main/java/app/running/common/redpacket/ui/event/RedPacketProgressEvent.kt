package app.running.common.redpacket.ui.event

/** Posted on the EventBus when a red-packet ring has stored its progress. */
class RedPacketProgressEvent
