/*
 * Declares an empty public interface; implementing it requires no methods.
 */
package app.data.model

interface Listener2 {
}
