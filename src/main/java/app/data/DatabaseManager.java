package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps objects to SQLite rows by reflection. A class's Table annotation names the table, and each
 * field annotated with Column supplies one column. The insert, update and query methods all lock
 * on the shared config object.
 */
public final class DatabaseManager {

	/**
	 * Cached handle shared by getReadableDb and getWritableDb. insert, updateRow and queryList
	 * close it and reset it to null when they finish, so each of those calls opens a fresh
	 * connection.
	 */
	public DatabaseHelper helper;
	public SQLiteDatabase database;

	/**
	 * Holds one config per class. getInstance creates it with the no-argument constructor on the
	 * first request and returns the stored object afterwards.
	 */
	public static Map<Class<? extends DatabaseConfig>, DatabaseConfig> instances = new HashMap<Class<? extends DatabaseConfig>, DatabaseConfig>();
	public DatabaseConfig config;

	/**
	 * Synchronized so that two threads asking for the same class at once cannot each create and
	 * store a different instance.
	 */
	public static synchronized DatabaseConfig getInstance(Class<? extends DatabaseConfig> cls) throws IllegalAccessException, InstantiationException {
		if (instances.get(cls) == null) {
			instances.put(cls, (DatabaseConfig)cls.newInstance());
		}
		return (DatabaseConfig)instances.get(cls);
	}

	/**
	 * If building the helper fails, the error is only printed and helper stays null. The get*Db
	 * methods then catch the resulting exception and return null, which every caller treats as "no
	 * database" and returns early.
	 */
	public DatabaseManager(Context context, DatabaseConfig config) {
		try {
			helper = new DatabaseHelper(context.getApplicationContext(), config.getDatabaseName(), config);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		this.config = config;
	}

	/**
	 * Returns null when the class has no Table annotation. getTableName passes that null through,
	 * and callers then skip the operation.
	 */
	public static <T> Table getTableAnnotation(Class<T> t) {
		boolean isTable = t.isAnnotationPresent(Table.class);
		return !isTable ? null : (Table)t.getAnnotation(Table.class);
	}

	/**
	 * When isSubclass is true, only the direct superclass's declared fields are returned and the
	 * class's own fields are ignored; fields from further up the hierarchy are never included.
	 */
	public static Field[] getFields(Class<?> clazz, boolean isSubclass) {
		if (clazz == null) return null;
		return isSubclass ? clazz.getSuperclass().getDeclaredFields() : clazz.getDeclaredFields();
	}

	public static <T> String getTableName(Table table) {
		return table == null ? null : table.name();
	}

	/**
	 * Walks every declared field, and putColumnValue drops those without Column. For example,
	 * fields id (Column name "id", type 2) and cache (unannotated) yield a single entry, id.
	 */
	public static ContentValues toContentValues(Object obj, Table table) {
		ContentValues contentValues = new ContentValues();
		for (Field field : getFields(obj.getClass(), table.useSuperclass())) {
			field.setAccessible(true);
			putColumnValue(obj, field, contentValues);
		}
		return contentValues;
	}

	// Column type codes: 1 short, 2 int, 3 float, 4 double, 5 long, 6 text, 7 blob
	public static void putColumnValue(Object obj, Field field, ContentValues contentValues) {
		boolean column = field.isAnnotationPresent(Column.class);
		if (!column) return;

		Column Col = field.getAnnotation(Column.class);
		switch (Col.type()) {
			case 2:
					try {
						int val = field.getInt(obj);
						contentValues.put(Col.name(), val);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				break;
			case 3:
					try {
						float val = field.getFloat(obj);
						contentValues.put(Col.name(), val);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				break;
			case 6:
					try {
						String val = (String) field.get(obj);
						contentValues.put(Col.name(), val);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				break;
			case 7:
					try {
						byte[] val = (byte[]) field.get(obj);
						contentValues.put(Col.name(), val);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				break;
			case 4:
					try {
						double val = field.getDouble(obj);
						contentValues.put(Col.name(), val);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				break;
			case 5:
					try {
						long val = field.getLong(obj);
						contentValues.put(Col.name(), val);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				break;
			case 1:
					try {
						short val = field.getShort(obj);
						contentValues.put(Col.name(), val);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				break;
			default:
				break;
		}
	}

	/**
	 * Does nothing when the class has no Table annotation or the table name is empty. The row id
	 * or -1 returned by insert is discarded.
	 */
	public static <T> void insertRow(SQLiteDatabase db, T obj) {
		Table table = getTableAnnotation(obj.getClass());
		String tableName = getTableName(table);
		if (TextUtils.isEmpty(tableName)) return;
		if (obj != null && db != null)
			db.insert(tableName, null, toContentValues(obj, table));
	}

	/**
	 * Requires a no-argument constructor, which is made accessible so that private ones also work.
	 * Each Column field is filled from the cursor column with the same name.
	 */
	public static <T> T readRow(Cursor cursor, Class<T> clazz, Table table) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
		T object = null;
		Field[] fields = getFields(clazz, table.useSuperclass());
		Constructor<T> constructor = clazz.getDeclaredConstructor();
		constructor.setAccessible(true);
		object = constructor.newInstance();
		for (Field field : fields) {
			field.setAccessible(true);
			Object value = null;
			int Type = 0;

			boolean isColumn = field.isAnnotationPresent(Column.class);
			if (isColumn == false) continue;

			Column Col = (Column) field.getAnnotation(Column.class);
			Type = Col.type();

			// getColumnIndex returns -1 when the name is not in the result set.
			int columnIndex = cursor.getColumnIndex(Col.name());

			switch (Type) {
				case 1:
					value = cursor.getShort(columnIndex);
					break;
				case 2:
					value = cursor.getInt(columnIndex);
					break;
				case 3:
					value = cursor.getFloat(columnIndex);
					break;
				case 4:
					value = cursor.getDouble(columnIndex);
					break;
				case 5:
					value = cursor.getLong(columnIndex);
					break;
				case 6:
					value = cursor.getString(columnIndex);
					break;
				// A blob is set directly and skips the shared set after the switch. An unknown
				// code leaves the field at its constructor value.
				case 7:
					field.set(object, cursor.getBlob(columnIndex));
					continue;
				default:
					continue;
			}
			field.set(object, value);
		}
		return object;
	}

	/**
	 * Reuses any handle that is already open, even one obtained for writing.
	 */
	public final SQLiteDatabase getReadableDb() {
		try {
			if (database == null)
				database = helper.getReadableDatabase();
		} catch (Throwable e) {
			ErrorLogger.log(e, "dbs", "grd");
		}
		return database;
	}

	public final SQLiteDatabase getWritableDb() {
		try {
			// A read-only handle, such as one opened by getReadableDb, is closed and replaced,
			// because writes through it would fail.
			if (database == null || database.isReadOnly()) {
				if (database != null)
					database.close();
				database = helper.getWritableDatabase();
			}
		} catch (Throwable e) {
			ErrorLogger.log(e, "dbs", "gwd");
		}
		return database;
	}

	public final <T> void updateRow(String condition, Object data) {
		// Locking on config serializes every manager that shares this config object, not only this
		// instance.
		synchronized(config) {
			if (data == null) return;
			Table table = getTableAnnotation(data.getClass());
			String tableName = getTableName(table);
			if (TextUtils.isEmpty(tableName)) return;
			ContentValues contentValues = toContentValues(data, table);
			database = getWritableDb();
			if (database == null) return;
			try {
				database.update(tableName, contentValues, condition, null);
			} catch (Throwable t) {
				ErrorLogger.log(t, "dbs", "udd");
			} finally {
				// Closing after each write means the next call reopens the database through the
				// helper.
				if (database != null) {
					database.close();
					database = null;
				}
			}
		}
	}

	public final <T> void insert(T data) {
		synchronized(config) {
			database = getWritableDb();
			if (database == null) return;
			try {
				insertRow(database, data);
			} catch (Throwable t) {
				ErrorLogger.log(t, "dbs", "itd");
			} finally {
				if (database != null) {
					database.close();
					database = null;
				}
			}
		}
	}

	public final <T> List<T> queryList(String condition, Class<T> clazz) {
		synchronized(config) {
			Cursor cursor = null;
			List<T> result = new ArrayList<T>();
			Table table = getTableAnnotation(clazz);
			String tableName = getTableName(table);
			database = this.database == null ? getReadableDb() : database;
			if (database == null) return result;
			if (TextUtils.isEmpty(tableName)) return result;
			// A null condition returns an empty list instead of querying the whole table.
			if (condition == null) return result;
			try {
				cursor = database.query(tableName, null, condition, null, null, null, null);
				if (cursor == null) {
					database.close();
					database = null;
					return result;
				}
				// An exception thrown by readRow ends the loop, but rows already added are still
				// returned.
				while (cursor.moveToNext()) {
					result.add(readRow(cursor, clazz, table));
				}
			} catch (Throwable t) {
				ErrorLogger.log(t, "dbs", "sld");
			} finally {
				try {
					if (cursor != null) {
						cursor.close();
					}
				} catch (Throwable t) {
					ErrorLogger.log(t, "dbs", "sld");
				}
				try {
					if (database != null) {
						database.close();
						database = null;
					}
				} catch (Throwable t) {
					ErrorLogger.log(t, "dbs", "sld");
				}
			} return result;
		}
	}

	/**
	 * Upsert that looks up rows with the same condition and inserts when none match, otherwise
	 * updating every matching row. A failed select returns an empty list and so leads to an
	 * insert. The nested locks on config are reentrant, so the inner calls do not deadlock, and
	 * holding the lock keeps the check and the write together.
	 */
	public final void save(Object obj, String condition) {
		synchronized(config) {
			List<?> list = select(condition, obj.getClass());
			if (list == null || list.size() == 0) {
				insertObject(obj);
			} else {
				update(condition, obj);
			}
		}
	}

	/**
	 * update, insertObject and select simply forward to the locked implementations above.
	 */
	public final <T> void update(String condition, Object data) {
		updateRow(condition, data);
	}
	
	public final <T> void insertObject(T object) {
		insert(object);
	}

	public final <T> List<T> select(String condition, Class<T> clazz) {
		return queryList(condition, clazz);
	}
}
