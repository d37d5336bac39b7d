/*
 * A field annotation kept at runtime that carries one alternative name; ParamName is a second name
 * for it.
 */
package ads.config.model

/** The short JSON name of a config field; AnnotatedFieldNamingStrategy resolves it. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class AltName(val value: String)

typealias ParamName = AltName
