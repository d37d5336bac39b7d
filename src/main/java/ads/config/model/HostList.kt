package ads.config.model

/** A list of host names; printed as its items. */
class HostList : ArrayList<String>()
