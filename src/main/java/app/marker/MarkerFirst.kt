/*
 * Defines a bodiless class that implements FirstMarkerType and adds no state or behavior.
 */
package app.marker

class MarkerFirst : FirstMarkerType
