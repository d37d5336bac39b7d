/*
 * Orders MessageItem values by ascending messageId, placing null ids first if messageId is
 * nullable.
 */
package com.mc.cpyr.rgp.model.repo.impl

import app.api.model.MessageItem

private class ValueComparator<T> : Comparator<MessageItem> {

	override fun compare(a: MessageItem, b: MessageItem): Int =
		compareValues(a.messageId, b.messageId)
}
