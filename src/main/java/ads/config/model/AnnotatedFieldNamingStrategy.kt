package ads.config.model

import app.proxy.config.StringResolver
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

// Field-naming strategy that uses the resolved @AltName value when there is one, else the field's own name
class AnnotatedFieldNamingStrategy : FieldNamingStrategy {
    override fun translateName(field: Field): String {
        val annotations = field.declaredAnnotations
        for (ann in annotations) {
            if (ann is AltName) {
                val alt = StringResolver.resolve(ann.value)
                if (alt != null) return alt
            }
        }
        return field.name
    }
}
