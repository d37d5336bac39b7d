/*
 * A single shared object for the state with no data, typed as Resource<Nothing>.
 */
package app.core.util.common.helper

object Loading : Resource<Nothing>()
