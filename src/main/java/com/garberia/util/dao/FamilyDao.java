package com.garberia.util.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.garberia.util.db.DatabaseHelper;
import com.garberia.util.entity.Family;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FamilyDao {
	public static Dao dao;
	private DatabaseHelper databaseHelper;

	/**
	 * Only the first constructor call looks up the Dao; later calls find the static field set and
	 * skip the lookup.
	 */
	public FamilyDao(Context context) {
		if (dao == null) {
			this.databaseHelper = DatabaseHelper.getInstance(context);
			try {
				dao = this.databaseHelper.getFamilyDao();
			} catch (SQLException localSQLException) {
				localSQLException.printStackTrace();
			}
		}
	}

	public static List findAll() {
		List localArrayList = new ArrayList();
		try {
			localArrayList = dao.queryForAll();
		} catch (SQLException localSQLException) {
			localSQLException.printStackTrace();
		}
		return localArrayList;
	}

	/**
	 * Unlike findAll, this returns null rather than an empty list, both when no row matches and
	 * when the query fails.
	 */
	public static List findByFamilyId(int paramInt) {
		java.util.List localList = null;
		try {
			localList = dao.queryBuilder().where().eq("familyId", paramInt)
					.query();
			if (localList.size() > 0)
				return localList;
		} catch (SQLException localSQLException) {
			localSQLException.printStackTrace();
		}
		return null;
	}

	/**
	 * Rows must match both memberId and familyId. Returns null when none match or on error.
	 */
	public static List findByMemberAndFamily(int paramInt1, int paramInt2) {
		java.util.List localList = null;
		try {
			localList = dao.queryBuilder().where().eq("memberId", paramInt1)
					.and().eq("familyId", paramInt2).query();
			if (localList.size() > 0)
				return localList;
		} catch (SQLException localSQLException) {
			localSQLException.printStackTrace();
		}
		return null;
	}

	/**
	 * Loads every row first and passes the whole list to delete.
	 */
	public static void deleteAll() {
		try {
			dao.delete(findAll());
			return;
		} catch (SQLException localSQLException) {
			localSQLException.printStackTrace();
		}
	}

	/**
	 * createOrUpdate inserts a family whose id is not stored yet and overwrites the stored row
	 * otherwise.
	 */
	public static void save(Family paramFamily) {
		try {
			dao.createOrUpdate(paramFamily);
			return;
		} catch (SQLException localSQLException) {
			localSQLException.printStackTrace();
		}
	}

	/**
	 * Each family is saved on its own. A failing one is logged and the loop goes on with the rest.
	 * Every item must be a Family or the cast throws.
	 */
	public static void saveAll(List paramList) {
		Iterator localIterator = paramList.iterator();
		while (localIterator.hasNext())
			try {
				dao.createOrUpdate((Family) localIterator.next());
			} catch (SQLException localSQLException) {
				localSQLException.printStackTrace();
			}
	}

	public static void update(Family paramFamily) {
		try {
			dao.update(paramFamily);
			return;
		} catch (SQLException localSQLException) {
			localSQLException.printStackTrace();
		}
	}
}
