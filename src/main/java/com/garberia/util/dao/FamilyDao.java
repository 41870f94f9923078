/*
 * Wraps the ORMLite Dao for Family entities behind static methods sharing one static dao, which
 * only the first constructor call fills from the DatabaseHelper singleton. Each method catches
 * SQLException and prints it instead of throwing.
 */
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

	public FamilyDao(Context context) {
		if (dao == null) {
			this.databaseHelper = DatabaseHelper.getInstance(context);
			try {
				dao = this.databaseHelper.getFamilyDao();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	public static List findAll() {
		List families = new ArrayList();
		try {
			families = dao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return families;
	}

	public static List findByFamilyId(int familyId) {
		List families = null;
		try {
			families = dao.queryBuilder().where().eq("familyId", familyId)
					.query();
			// A query with no matches returns null rather than the empty list, and so does a
			// failed query; callers must check for null.
			if (families.size() > 0)
				return families;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static List findByMemberAndFamily(int memberId, int familyId) {
		List families = null;
		try {
			families = dao.queryBuilder().where().eq("memberId", memberId)
					.and().eq("familyId", familyId).query();
			// Same null-on-empty rule as findByFamilyId, with both memberId and familyId required
			// to match.
			if (families.size() > 0)
				return families;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void deleteAll() {
		try {
			// Deletes the rows loaded by findAll; if that load failed it passes an empty list and
			// nothing is removed.
			dao.delete(findAll());
			return;
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void save(Family family) {
		try {
			// createOrUpdate inserts when no row has this entity's id and updates it otherwise,
			// while update below only changes an existing row.
			dao.createOrUpdate(family);
			return;
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void saveAll(List families) {
		Iterator iterator = families.iterator();
		// Each entity is saved on its own; one failure is printed and the loop goes on, so a
		// partial save is possible.
		while (iterator.hasNext())
			try {
				dao.createOrUpdate((Family) iterator.next());
			} catch (SQLException e) {
				e.printStackTrace();
			}
	}

	public static void update(Family family) {
		try {
			dao.update(family);
			return;
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
