/*
 * Declares a controller that can be offered a ModalHost and closed.
 */
package app.ads.core.common.nativead.modal

interface ModalController {
    fun offerHost(host: ModalHost): Boolean
    fun close()
}
