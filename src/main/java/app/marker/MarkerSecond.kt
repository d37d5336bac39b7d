/*
 * Defines a bodiless class that implements SecondMarkerType and adds no state or behavior.
 */
package app.marker

class MarkerSecond : SecondMarkerType
