/*
 * Immutable latitude and longitude pair with value-based equality and copy.
 */
package app.client.mobile.core.geo

data class LatLng(val latitude: Double, val longitude: Double)
