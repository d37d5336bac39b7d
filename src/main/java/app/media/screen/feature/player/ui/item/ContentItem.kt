package app.media.screen.feature.player.ui.item

/** What a list's lifecycle callback is told about: a news item or an ad request. */
interface ContentItem
