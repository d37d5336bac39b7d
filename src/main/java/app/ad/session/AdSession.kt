package app.ad.session

/** A handle for one round of ads that AdManager.createAdSession hands out; it holds nothing yet. */
class AdSession
