package app.data.source.local.room.dao.entry.page;

import java.util.Collections;
import java.util.List;

import app.data.dao.page.Tag;

/** Room's implementation of {@link Tag}, a DAO of the group-chat store; it declares no queries. */
public final class TagDaoImpl implements Tag {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
