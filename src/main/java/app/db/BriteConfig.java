package app.db;

import android.util.Log;

import o00O0O0O.oOooooo0.oOooooo0.ooOO0oO.o00o0OoO_2;
import o00O0O0O.oOooooo0.oOooooo0.ooOO0oO.o0ooOOoo_2;
import o00O0O0O.oOooooo0.oOooooo0.ooOO0oO.oO0oooO0_2;

public final class BriteConfig {

	public final Logger logger;
	/**
	 * Shared by every BriteDatabase this config creates.
	 */
	public final o00o0OoO_2<Object, Object> transformer;

	public interface Logger {

		/**
		 * 日志消息。
		 */
		void log(String message);
	}

	/**
	 * Writes at debug level under the tag "SqlBrite".
	 */
	public static final Logger DEFAULT_LOGGER = new Logger() {
		@Override
		public void log(String message) {
			Log.d("SqlBrite", message);
		}
	};

	/**
	 * 创建一个新的BriteDatabase实例。
	 *
	 * @return 一个新的BriteDatabase
	 */
	public BriteDatabase createDatabase(o0oOoo00.OO0OO0.oOooooo0.oOoOO00O helper, o0ooOOoo_2 scheduler) {
		// Each call builds a new database with this config's logger and transformer.
		BriteDatabase db = new BriteDatabase(helper, logger, scheduler, transformer);
		return db;
	}

	/**
	 * Returns the source unchanged. Used when no transformer is set on the Builder.
	 */
	public static final o00o0OoO_2<Object, Object> IDENTITY_TRANSFORMER = new o00o0OoO_2<Object, Object>() {

		@Override
		public oO0oooO0_2<Object> ooOO0oO(oO0oooO0_2<Object> source) {
			return source;
		}
	};

	public BriteConfig(Logger logger, o00o0OoO_2<Object, Object> transformer) {
		this.transformer = transformer;
		this.logger = logger;
	}

	public static final class Builder {

		public Logger logger = DEFAULT_LOGGER;
		public o00o0OoO_2<Object, Object> transformer = IDENTITY_TRANSFORMER;

		/**
		 * The fields are public and can be set to null. build passes them through without checks.
		 */
		public BriteConfig build() {
			return new BriteConfig(logger, transformer);
		}
	}

}
