package app.marker

/** A marker type: its implementations carry no members. */
interface FirstMarkerType
