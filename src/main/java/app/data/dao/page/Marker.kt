/*
 * Declares an interface with no members, so implementing it adds no behaviour.
 */
package app.data.dao.page

interface Marker
