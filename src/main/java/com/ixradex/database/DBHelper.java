/*
 * Opens one SQLite file holding five reference tables and answers lookups on them through query,
 * which turns each cursor row into an object with a RowReader. Hierarchies are stored as parent
 * links: a null parent marks the top level, and child lookups pass the parent's code or id.
 */
package com.ixradex.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixradex.ExiuApplication;
import com.ixradex.database.table.AcrProductCategory;
import com.ixradex.database.table.Area;
import com.ixradex.database.table.CarCode;
import com.ixradex.database.table.ProductCategory;
import com.ixradex.database.table.StoreCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * The local reference data (areas, car codes, categories) that the app's data sync fills.
 */
public class DBHelper extends SQLiteOpenHelper {

	/**
	 * Cached helper, rebuilt whenever the application context changes.
	 */
	private static DBHelper helper;
	private final Context context;

	private DBHelper(Context context) {
		// Database file name and schema version 1; onCreate runs only when the file does not exist
		// yet.
		super(context, "exiu.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE Area (code TEXT PRIMARY KEY, name TEXT, parentCode TEXT)");
		db.execSQL("CREATE TABLE CarCode (code TEXT PRIMARY KEY, name TEXT, level INTEGER, parentCode TEXT)");
		db.execSQL("CREATE TABLE ProductCategory (productCategoryID INTEGER PRIMARY KEY, name TEXT,"
				+ " parentID INTEGER, isService INTEGER NOT NULL DEFAULT 0)");
		// StoreCategory has no order column; queryStoreCategories orders by rowid, which follows
		// insertion order.
		db.execSQL("CREATE TABLE StoreCategory (name TEXT PRIMARY KEY)");
		db.execSQL("CREATE TABLE AcrProductCategory (code TEXT PRIMARY KEY, name TEXT, level INTEGER, parentCode TEXT)");
	}

	/**
	 * Called only when the version passed to the constructor rises above the file's; with version
	 * 1 it never runs.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** The database of the running application. */
	public static SQLiteDatabase getDatabase() {
		Context context = ExiuApplication.getContext();
		// A different application context gets a fresh helper, so the database is never opened
		// through a context that is no longer current.
		if (helper == null || helper.context != context) {
			helper = new DBHelper(context);
		}
		// Opens the file on first use, creating the tables through onCreate.
		return helper.getWritableDatabase();
	}

	private interface RowReader<T> {
		T read(Cursor c);
	}

	/**
	 * rawQuery binds every argument as text; SQLite's column affinity turns "1" back into the
	 * integer 1 when compared with an INTEGER column. The cursor is closed even if a reader
	 * throws.
	 */
	private static <T> List<T> query(String sql, RowReader<T> reader, String... args) {
		List<T> list = new ArrayList<T>();
		Cursor c = getDatabase().rawQuery(sql, args);
		try {
			while (c.moveToNext()) {
				list.add(reader.read(c));
			}
		} finally {
			c.close();
		}
		return list;
	}

	/**
	 * Readers take columns by position, so each SELECT must list the code or id first and the name
	 * second.
	 */
	private static final RowReader<Area> AREA = new RowReader<Area>() {
		@Override
		public Area read(Cursor c) {
			return new Area(c.getString(0), c.getString(1));
		}
	};
	private static final RowReader<CarCode> CAR_CODE = new RowReader<CarCode>() {
		@Override
		public CarCode read(Cursor c) {
			return new CarCode(c.getString(0), c.getString(1));
		}
	};
	private static final RowReader<ProductCategory> PRODUCT_CATEGORY = new RowReader<ProductCategory>() {
		@Override
		public ProductCategory read(Cursor c) {
			return new ProductCategory(c.getInt(0), c.getString(1));
		}
	};
	private static final RowReader<AcrProductCategory> ACR_PRODUCT_CATEGORY = new RowReader<AcrProductCategory>() {
		@Override
		public AcrProductCategory read(Cursor c) {
			return new AcrProductCategory(c.getString(0), c.getString(1));
		}
	};

	/** Top-level areas: the provinces. */
	public static List<Area> queryAreas() {
		return query("SELECT code, name FROM Area WHERE parentCode IS NULL ORDER BY code", AREA);
	}

	/** The areas under code: a province's cities. */
	public static List<Area> queryAreas2(String code) {
		return query("SELECT code, name FROM Area WHERE parentCode = ? ORDER BY code", AREA, code);
	}

	/** A city's districts; none while no city is known. */
	public static List<Area> queryAreas3(String cityCode) {
		return cityCode == null ? new ArrayList<Area>() : queryAreas2(cityCode);
	}

	public static List<StoreCategory> queryStoreCategories() {
		return query("SELECT name FROM StoreCategory ORDER BY rowid", new RowReader<StoreCategory>() {
			@Override
			public StoreCategory read(Cursor c) {
				return new StoreCategory(c.getString(0));
			}
		});
	}

	/** The car brands, level 1. */
	public static List<CarCode> queryCarCodes() {
		return query("SELECT code, name FROM CarCode WHERE level = 1 ORDER BY code", CAR_CODE);
	}

	public static List<CarCode> queryCarCodes(int level, String code) {
		// Level and parent together pick one branch: level 2 with a level-1 code lists that code's
		// children at level 2.
		return query("SELECT code, name FROM CarCode WHERE level = ? AND parentCode = ? ORDER BY code", CAR_CODE,
				String.valueOf(level), code);
	}

	/** Top product categories. */
	public static List<ProductCategory> queryCarProductCategories() {
		return queryTopCategories(0);
	}

	/** Top service categories. */
	public static List<ProductCategory> queryServiceCategories() {
		return queryTopCategories(1);
	}

	/**
	 * isService 0 selects product categories and 1 selects service ones; the column defaults to 0
	 * for rows inserted without it.
	 */
	private static List<ProductCategory> queryTopCategories(int isService) {
		return query("SELECT productCategoryID, name FROM ProductCategory WHERE parentID IS NULL AND isService = ?"
				+ " ORDER BY productCategoryID", PRODUCT_CATEGORY, String.valueOf(isService));
	}

	public static List<ProductCategory> querySonProductCategories(Integer id) {
		// A null id binds the text "null", which matches no row, so the list comes back empty.
		return query("SELECT productCategoryID, name FROM ProductCategory WHERE parentID = ? ORDER BY productCategoryID",
				PRODUCT_CATEGORY, String.valueOf(id));
	}

	public static List<AcrProductCategory> queryAcrProductCategories() {
		return query("SELECT code, name FROM AcrProductCategory WHERE level = 1 ORDER BY code", ACR_PRODUCT_CATEGORY);
	}

	public static List<AcrProductCategory> queryAcrProductCategories(int level, String code) {
		return query("SELECT code, name FROM AcrProductCategory WHERE level = ? AND parentCode = ? ORDER BY code",
				ACR_PRODUCT_CATEGORY, String.valueOf(level), code);
	}
}
