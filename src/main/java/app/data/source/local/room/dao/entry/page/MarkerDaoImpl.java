package app.data.source.local.room.dao.entry.page;

import java.util.Collections;
import java.util.List;

import app.data.dao.page.Marker;

/** Room's implementation of {@link Marker}, a DAO of the group-chat store; it declares no queries. */
public final class MarkerDaoImpl implements Marker {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
