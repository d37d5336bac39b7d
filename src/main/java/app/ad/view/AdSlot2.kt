/*
 * Declares an empty marker interface that AdViewLoader implements.
 */
package app.ad.view

interface AdSlot2
