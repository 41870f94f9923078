/*
 * Reads the FAQ table through one Dao held in a static field. Constructing a repository fills that
 * field, the static getters then query through it, and close empties it for every holder until the
 * next construction.
 */
package com.garberia.util.dao;

import android.content.Context;

import com.garberia.util.db.DatabaseHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The FAQ, read through a static Dao like the other DAOs: a repository must be constructed before
 * the static getters are called.
 */
public final class HelpContentRepository {
	/**
	 * Null until a constructor's lookup succeeds and again after close. A failed lookup is only
	 * printed, which leaves it null.
	 */
	public static Dao dao;

	public HelpContentRepository(Context context) {
		// A later construction reuses the Dao already held instead of asking DatabaseHelper again.
		if (dao == null) {
			try {
				dao = DatabaseHelper.getInstance(context).getHelpContentDao();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/** The entries in the order the FAQ lists them. */
	public static List getAllItems() {
		try {
			// DatabaseHelper.onCreate inserts the entries in the line order of faq.txt, so an
			// ascending generated id gives that order.
			return dao.queryBuilder().orderBy("id", true).query();
		} catch (SQLException e) {
			e.printStackTrace();
			// An empty list on failure lets callers iterate without a null check.
			return new ArrayList();
		}
	}

	/** The text of one title as one-column rows; null when none match. */
	public static List getContents(String title) {
		try {
			// Each row is a String array holding the single content column. Several rows under one
			// title come back in insertion order.
			List rows = dao.queryRaw("select content from BPLowerS where title = ? order by id", title).getResults();
			// An empty result is turned into null, so callers test for null rather than for
			// emptiness.
			return rows.isEmpty() ? null : rows;
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void close() {
		// This clears the shared field, so the static getters lose their Dao for every instance,
		// not only this one.
		dao = null;
	}
}
