/*
 * Reports an empty, immutable list of entity classes through a static accessor.
 */
package app.data.dao;

import java.util.Collections;
import java.util.List;

public final class EmptyClassProvider implements EntryMarker {
    public static List<Class<?>> getEntityClasses() {
        return Collections.emptyList();
    }
}
