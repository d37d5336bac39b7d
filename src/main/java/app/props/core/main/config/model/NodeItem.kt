package app.props.core.main.config.model

/** One node of the config's node list: its id and the route it takes. */
data class NodeItem(var id: String = "", var route: String? = null)
