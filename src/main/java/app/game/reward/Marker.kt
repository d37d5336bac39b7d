/*
 * An empty marker interface that declares no members.
 */
package app.game.reward

interface Marker
