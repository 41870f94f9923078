/*
 * Opens the single SQLite database through ORMLite and hands out one Dao per entity. On first
 * creation it builds every table and fills the FAQ table from an asset file, one tab-separated
 * title and text per line. getInstance keeps a single helper bound to the application context.
 */
package com.garberia.util.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garberia.util.entity.BPLowerS;
import com.garberia.util.entity.Breathe;
import com.garberia.util.entity.Family;
import com.garberia.util.entity.RecordBP;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.SQLException;

/** The app's database: the family, blood-pressure and breathing tables, and the FAQ from assets/faq.txt. */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	/**
	 * onCreate creates the tables in this order. A new entity class must be added here to get a
	 * table.
	 */
	private static final Class[] TABLES = { Family.class, RecordBP.class, Breathe.class, BPLowerS.class };
	private static DatabaseHelper instance;
	private final Context context;

	private DatabaseHelper(Context context) {
		super(context, "garberia.db", null, 1);
		this.context = context;
	}

	public static synchronized DatabaseHelper getInstance(Context context) {
		// The helper always holds the application context, never an activity, and it is rebuilt
		// only if a different application context arrives.
		if (instance == null || instance.context != context.getApplicationContext())
			instance = new DatabaseHelper(context.getApplicationContext());
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			for (Class table : TABLES)
				TableUtils.createTable(connectionSource, table);
			// The FAQ is loaded only after every table exists, because the inserts need the
			// BPLowerS table.
			Dao faq = getHelpContentDao();
			try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open("faq.txt"), "UTF-8"))) {
				for (String line; (line = in.readLine()) != null;) {
					// The limit of 2 splits at the first tab only: the title comes before it, and
					// the content keeps any further tabs.
					String[] fields = line.split("\t", 2);
					// A line without a tab is skipped, not stored.
					if (fields.length == 2)
						faq.create(new BPLowerS(fields[0], fields[1]));
				}
			}
		} catch (SQLException | IOException e) {
			// The exception leaves SQLiteOpenHelper's creation transaction uncommitted, so the
			// next open runs onCreate again on an empty database.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The database stays at version 1, so this is never called with the version passed above.
	 */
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

	public Dao getHelpContentDao() throws SQLException {
		return getDao(BPLowerS.class);
	}
}
