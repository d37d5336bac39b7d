/*
 * Holds the logger and the stream transformer that a ReactiveDatabase is built with. The Builder
 * starts from a debug-level Logcat logger and a pass-through transformer, and build() copies
 * whatever values its public fields hold at that moment. Both fields are final, so a config never
 * changes once built. Each createDatabase call wraps the given open helper and scheduler in a new
 * ReactiveDatabase that shares this config's logger and transformer.
 */
package app.db;

import android.util.Log;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.sqlite.reactive.ReactiveDatabase;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;

public final class BriteConfig {

	public final Logger logger;
	public final ObservableTransformer<Object, Object> transformer;

	public interface Logger {

		/**
		 * 日志消息。
		 */
		void log(String message);
	}

	public static final Logger DEFAULT_LOGGER = new Logger() {
		@Override
		public void log(String message) {
			// Messages go to Logcat at debug level under the tag "SqlBrite".
			Log.d("SqlBrite", message);
		}
	};

	/**
	 * 创建一个新的BriteDatabase实例。
	 *
	 * @return 一个新的BriteDatabase
	 */
	public ReactiveDatabase createDatabase(SupportSQLiteOpenHelper helper, Scheduler scheduler) {
		// No instance is cached, so two calls on the same helper give two separate databases.
		ReactiveDatabase db = new ReactiveDatabase(helper, logger, scheduler, transformer);
		return db;
	}

	public static final ObservableTransformer<Object, Object> IDENTITY_TRANSFORMER = new ObservableTransformer<Object, Object>() {

		@Override
		public ObservableSource<Object> apply(Observable<Object> source) {
			// Returns the upstream unchanged, so queries are emitted exactly as produced.
			return source;
		}
	};

	/**
	 * Neither argument is checked, so a null logger or transformer is passed on to the database as
	 * is.
	 */
	public BriteConfig(Logger logger, ObservableTransformer<Object, Object> transformer) {
		this.transformer = transformer;
		this.logger = logger;
	}

	public static final class Builder {

		/**
		 * Public and mutable: set these before build(), since later changes do not reach a config
		 * already built.
		 */
		public Logger logger = DEFAULT_LOGGER;
		public ObservableTransformer<Object, Object> transformer = IDENTITY_TRANSFORMER;

		public BriteConfig build() {
			return new BriteConfig(logger, transformer);
		}
	}

}
