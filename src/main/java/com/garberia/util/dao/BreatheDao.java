/*
 * Wraps the ORMLite Dao for Breathe entities behind static methods: the first constructor call
 * fetches the Dao from the DatabaseHelper singleton into the static field, later constructions
 * reuse it, and findAll and save need that call first. SQL errors are printed and swallowed,
 * leaving findAll's empty list.
 */
package com.garberia.util.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.garberia.util.db.DatabaseHelper;
import com.garberia.util.entity.Breathe;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class BreatheDao {
	public static Dao dao;
	private DatabaseHelper databaseHelper;

	public BreatheDao(Context context) {
		if (dao == null) {
			this.databaseHelper = DatabaseHelper.getInstance(context);
			try {
				dao = this.databaseHelper.getBreatheDao();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	public static List findAll() {
		List breathes = new ArrayList();
		try {
			breathes = dao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return breathes;
	}

	public static void save(Breathe breathe) {
		try {
			dao.create(breathe);
			return;
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
