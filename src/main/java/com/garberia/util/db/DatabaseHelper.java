package com.garberia.util.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garberia.util.entity.Breathe;
import com.garberia.util.entity.Family;
import com.garberia.util.entity.RecordBP;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/** The app's database: the family, blood-pressure and breathing tables. */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	private static final Class[] TABLES = { Family.class, RecordBP.class, Breathe.class };
	private static DatabaseHelper instance;
	private final Context context;

	private DatabaseHelper(Context context) {
		super(context, "garberia.db", null, 1);
		this.context = context;
	}

	public static synchronized DatabaseHelper getInstance(Context context) {
		if (instance == null || instance.context != context.getApplicationContext())
			instance = new DatabaseHelper(context.getApplicationContext());
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			for (Class table : TABLES)
				TableUtils.createTable(connectionSource, table);
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
	}

	public Dao getFamilyDao() throws SQLException {
		return getDao(Family.class);
	}

	public Dao getRecordBPDao() throws SQLException {
		return getDao(RecordBP.class);
	}

	public Dao getBreatheDao() throws SQLException {
		return getDao(Breathe.class);
	}
}
