/*
 * Declares an empty module-internal class with no members or behaviour.
 */
package app.data.model

internal class Helpers {

}
