/*
 * Reads and writes rows of MX_Record_BP through a static ORMLite Dao set by the first constructor
 * call. Apart from findAll, reads use raw SQL and return rows as String arrays in the order of the
 * select list, not RecordBP entities; the family comes either from BreatheSettings for the given
 * Context or from an explicit id. Deletion is soft: markDeleted sets IsDeleted to '1', every
 * family query keeps only rows with IsDeleted '0', while findAll and findSince return deleted rows
 * too. On SQL errors the exception is printed and the method returns an empty list or does
 * nothing.
 */
package com.garberia.util.dao;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.garberia.util.date.DateUtils;
import com.garberia.util.prefs.BreatheSettings;
import com.garberia.util.db.DatabaseHelper;
import com.garberia.util.entity.RecordBP;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public final class RecordBPDao {
	public static Dao dao;
	private DatabaseHelper databaseHelper;

	public RecordBPDao(Context context) {
		if (dao == null) {
			this.databaseHelper = DatabaseHelper.getInstance(context);
			try {
				dao = this.databaseHelper.getRecordBPDao();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	public static List findAll() {
		List records = new ArrayList();
		try {
			records = dao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return records;
	}

	public static List findAllForFamily(Context context) {
		int familyId = BreatheSettings.getFamilyId(context);
		// familyId is an int, so concatenating it puts only digits into the SQL; each result is a
		// String array of sbp, dbp, hr, recordDate and id, newest first.
		String sql = "select sbp,dbp,hr,recordDate,id from MX_Record_BP where familyId=" + familyId;
		sql += " and IsDeleted = '0'";
		sql += " order by recordDate desc";
		List records = new ArrayList();
		try {
			records = dao.queryRaw(sql).getResults();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return records;
	}

	public static List findAveragesByDate(Context context, String date) {
		int familyId = BreatheSettings.getFamilyId(context);
		// With avg and no GROUP BY, SQLite returns a single row averaging every match; with no
		// match that row holds nulls, and recordDate comes from one of the matched rows.
		String sql = "select avg(sbp) as sbp,avg(dbp) as dbp,avg(hr) as hr,recordDate from MX_Record_BP where recordDate like ? and familyId = '"
				+ familyId + "'";
		sql += " and IsDeleted = '0'";
		sql += " order by recordDate DESC";
		List records = new ArrayList();

		try {
			// The date is bound as a parameter and wrapped in %, so it matches anywhere in the
			// recordDate text, for example a day string matches every time on that day.
			records = dao.queryRaw(sql, "%" + date + "%").getResults();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return records;
	}

	public static List findByFamilyId(int familyId) {
		String sql = "select sbp,dbp,hr,recordDate,id from MX_Record_BP where  familyId="
				+ familyId;
		sql += " and IsDeleted = '0'";
		sql += " order by recordDate desc";
		List records = new ArrayList();
		try {
			records = dao.queryRaw(sql).getResults();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return records;
	}

	public static List findInDateRange(String startDate, String endDate,
			int familyId) {
		// Worked case: for start day S and end day E, the lower bound becomes S-1 23:59:59 and the
		// upper bound E+1 00:00:00; Calendar.add rolls over month and year ends.
		Calendar start = DateUtils.parseDate(startDate);
		Calendar end = DateUtils.parseDate(endDate);
		start.add(Calendar.DATE, -1);
		SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		start.set(Calendar.HOUR_OF_DAY, 23); //时
		start.set(Calendar.MINUTE, 59); //分
		start.set(Calendar.SECOND, 59); //秒
		String lowerBound = formatter1.format(start.getTime());
		end.add(Calendar.DATE, 1);
		SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		end.set(Calendar.HOUR_OF_DAY, 0); //时
		end.set(Calendar.MINUTE, 0); //分
		end.set(Calendar.SECOND, 0); //秒
		String upperBound = formatter2.format(end.getTime());
		// The left side is only the date text, compared as a string: day S is greater than 'S-1
		// 23:59:59', while day S-1 is a shorter prefix of it and so smaller, which keeps day S
		// onward.
		String sql = "select recordDate,sbp,dbp,hr,IsDeleted from MX_Record_BP where strftime('%Y-%m-%d',recordDate) >'"+lowerBound;
		// Here the full recordDate text is compared, so when it is stored in the same pattern any
		// time on day E sorts below 'E+1 00:00:00' and is included; rows come oldest first as
		// recordDate, sbp, dbp, hr, IsDeleted.
		sql += "' and recordDate <'" + upperBound+ "'"; 
		sql += " and familyId=" + familyId;
		sql += " and IsDeleted = '0'";
		sql += " order by recordDate asc";
		List records = new ArrayList();
		try {
			records = dao.queryRaw(sql).getResults();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return records;
	}

	/**
	 * page is the zero-based page index. Size 20 and page 2 give
	 * Offset 40, returning rows 41 to 60 of the newest-first list.
	 */
	public static List findPage(Context context, int pageSize,
			int page) {
		int familyId = BreatheSettings.getFamilyId(context);
		String sql = "select sbp,dbp,hr,recordDate,id from MX_Record_BP where familyId="
				+ familyId;
		sql += " and IsDeleted = '0' ";
		sql += " order by recordDate desc";
		// pageSize and page are ints concatenated as digits; a page past the last row yields an
		// empty list.
		sql += " Limit " + String.valueOf(pageSize);
		sql += " Offset " + String.valueOf(page * pageSize);
		List records = new ArrayList();
		try {
			records = dao.queryRaw(sql).getResults();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return records;
	}

	/**
	 * dateTime needs at least one ':' or the second index is out of bounds. Only the text
	 * before the second ':' is kept, so "yyyy-MM-dd HH:mm:ss" becomes minute precision to match
	 * the strftime format.
	 */
	public static List findSince(String dateTime) {
		List records = null;
		String[] parts = dateTime.split(":");
		String since = parts[0] + ":" + parts[1];
		// The > and = pair together mean at or after that minute; no familyId or IsDeleted filter
		// is applied, so rows of every family and deleted rows are returned, with all eleven
		// columns.
		String sql = "select id,BPID,familyId,sbp,dbp,hr,createdDate,recordDate,updatedDate,IsDeleted,timestamp from MX_Record_BP where strftime('%Y-%m-%d %H:%M',createdDate) > ?";
		sql += " or strftime('%Y-%m-%d %H:%M',createdDate) = ?";
		Log.e("muk", "........sql/...." + sql);
		try {
			records = new ArrayList();
			// The same since string fills both placeholders.
			records = dao.queryRaw(sql, since, since).getResults();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return records;
	}

	public static void markDeleted(int id) {
		// Rows are kept and only IsDeleted changes, so the family queries that filter on '0' skip
		// them; an id with no row updates nothing.
		UpdateBuilder updateBuilder = dao.updateBuilder();
		try {
			updateBuilder.where().eq("id", id);
			updateBuilder.updateColumnValue("IsDeleted", "1");
			updateBuilder.update();
			return;
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void save(RecordBP record) {
		try {
			// create always inserts, whereas saveAll uses createOrUpdate so records whose id
			// already exists are updated instead.
			dao.create(record);
			return;
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void saveAll(List records) {
		Iterator iterator = records.iterator();
		while (iterator.hasNext())
			try {
				// Each record is saved on its own; a failing one is printed and the rest are still
				// saved.
				dao.createOrUpdate((RecordBP) iterator.next());
			} catch (SQLException e) {
				e.printStackTrace();
			}
	}
}
