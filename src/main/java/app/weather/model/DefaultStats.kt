/*
 * Fixes the Stats type parameter to PopupScenesPreFragment and adds no members.
 */
package app.weather.model

class DefaultStats : Stats<PopupScenesPreFragment>() {
}
