package com.garberia.util.dao;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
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
			} catch (SQLException localSQLException) {
				localSQLException.printStackTrace();
			}
		}
	}

	public static List findAll() {
		java.util.List localList = new ArrayList();
		try {
			localList = dao.queryForAll();
		} catch (SQLException localSQLException) {
			localSQLException.printStackTrace();
		}
		return localList;
	}

	/**
	 * The family id comes from BreatheSettings. Rows marked deleted are left out and the newest
	 * come first. Each result is a String array in select order: sbp, dbp, hr, recordDate, id.
	 */
	public static List findAllForFamily(Context paramContext) {
		int i = BreatheSettings.getFamilyId(paramContext);
		String sql = "select sbp,dbp,hr,recordDate,id from MX_Record_BP where familyId=" + i;
		sql += " and IsDeleted = '0'";
		sql += " order by recordDate desc";
		GenericRawResults localGenericRawResults = null;
		List localList = new ArrayList();
		try {
			localGenericRawResults = dao.queryRaw(sql);
			localList = localGenericRawResults.getResults();
		} catch (SQLException localSQLException) {
			localSQLException.printStackTrace();
		}
		return localList;
	}

	/**
	 * The date is wrapped in % on both sides, so it matches anywhere inside recordDate. A
	 * year-month prefix matches every record of that month. With avg and no GROUP BY the result is
	 * a single row of averages.
	 */
	public static List findAveragesByDate(Context context, String date) {
		int i = BreatheSettings.getFamilyId(context);
		String sql = "select avg(sbp) as sbp,avg(dbp) as dbp,avg(hr) as hr,recordDate from MX_Record_BP where recordDate like ? and familyId = '"
				+ i + "'";
		sql += " and IsDeleted = '0'";
		sql += " order by recordDate DESC";
		GenericRawResults localGenericRawResults = null;
		List localList = new ArrayList();

		try {
			localGenericRawResults = dao.queryRaw(sql, "%" + date + "%");
			localList = localGenericRawResults.getResults();
		} catch (SQLException localSQLException) {
			localSQLException.printStackTrace();
		}
		return localList;
	}

	public static List findByFamilyId(int paramInt) {
		String sql = "select sbp,dbp,hr,recordDate,id from MX_Record_BP where  familyId="
				+ paramInt;
		sql += " and IsDeleted = '0'";
		sql += " order by recordDate desc";
		GenericRawResults localGenericRawResults = null;
		List localList = new ArrayList();
		try {
			localGenericRawResults = dao.queryRaw(sql);
			localList = localGenericRawResults.getResults();
		} catch (SQLException localSQLException) {
			localSQLException.printStackTrace();
		}
		return localList;
	}

	/**
	 * Both end days are included. The start is moved to 23:59:59 of the previous day and compared
	 * with '>'. The end is moved to 00:00:00 of the next day and compared with '<'.
	 */
	public static List findInDateRange(String startDate, String endDate,
			int paramInt) {
		Calendar c1 = DateUtils.parseDate(startDate);
		Calendar c2 = DateUtils.parseDate(endDate);
		// The lower bound is tested against strftime's date-only text. A record on the start day D
		// compares greater than "D-1 23:59:59" because the day digits differ. A record on D-1 is a
		// prefix of that bound and compares smaller, so it is excluded.
		c1.add(Calendar.DATE, -1);
		SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		java.util.Date date1 = null;
		c1.set(Calendar.HOUR_OF_DAY, 23); //时
		c1.set(Calendar.MINUTE, 59); //分
		c1.set(Calendar.SECOND, 59); //秒
		date1 = c1.getTime();      
		String str1 = formatter1.format(date1);
		c2.add(Calendar.DATE, 1);
		SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		java.util.Date date2 = null;
		c2.set(Calendar.HOUR_OF_DAY, 0); //时
		c2.set(Calendar.MINUTE, 0); //分
		c2.set(Calendar.SECOND, 0); //秒
		date2 = c2.getTime();      
		String str2 = formatter2.format(date2);
		String sql = "select recordDate,sbp,dbp,hr,IsDeleted from MX_Record_BP where strftime('%Y-%m-%d',recordDate) >'"+str1;
		sql += "' and recordDate <'" + str2+ "'"; 
		sql += " and familyId=" + paramInt;
		sql += " and IsDeleted = '0'";
		sql += " order by recordDate asc";
		GenericRawResults localGenericRawResults = null;
		List localList = new ArrayList();
		try {
			localGenericRawResults = dao.queryRaw(sql);
			localList = localGenericRawResults.getResults();
		} catch (SQLException localSQLException) {
			localSQLException.printStackTrace();
		}
		return localList;
	}

	/**
	 * paramInt1 is the page size and paramInt2 the zero-based page index. Size 20 and page 2 give
	 * Offset 40, returning rows 41 to 60 of the newest-first list.
	 */
	public static java.util.List findPage(Context paramContext, int paramInt1,
			int paramInt2) {
		int i = BreatheSettings.getFamilyId(paramContext);
		String sql = "select sbp,dbp,hr,recordDate,id from MX_Record_BP where familyId="
				+ i;
		sql += " and IsDeleted = '0' ";
		sql += " order by recordDate desc";
		sql += " Limit " + String.valueOf(paramInt1);
		sql += " Offset " + String.valueOf(paramInt2 * paramInt1);
		GenericRawResults localGenericRawResults = null;
		List localList = new ArrayList();
		try {
			localGenericRawResults = dao.queryRaw(sql);
			localList = localGenericRawResults.getResults();
		} catch (SQLException localSQLException) {
			localSQLException.printStackTrace();
		}
		return localList;
	}

	/**
	 * paramString needs at least one ':' or the second index is out of bounds. Only the text
	 * before the second ':' is kept, so "yyyy-MM-dd HH:mm:ss" becomes minute precision to match
	 * the strftime format.
	 */
	public static java.util.List findSince(String paramString) {
		java.util.List localList = null;
		GenericRawResults localGenericRawResults = null;
		String[] paramStrings = paramString.split(":");
		String since = paramStrings[0] + ":" + paramStrings[1];
		// The '>' or '=' pair acts as '>=' on the minute. IsDeleted is not filtered here, so rows
		// marked deleted are returned too.
		String sql = "select id,BPID,familyId,sbp,dbp,hr,createdDate,recordDate,updatedDate,IsDeleted,timestamp from MX_Record_BP where strftime('%Y-%m-%d %H:%M',createdDate) > ?";
		sql += " or strftime('%Y-%m-%d %H:%M',createdDate) = ?";
		Log.e("muk", "........sql/...." + sql);
		try {
			localList = new ArrayList();
			localGenericRawResults = dao.queryRaw(sql, since, since);
			localList = localGenericRawResults.getResults();
		} catch (SQLException localSQLException) {
			localSQLException.printStackTrace();
		}
		return localList;
	}

	/**
	 * Rows are never removed. Setting IsDeleted to "1" hides them from every query above that
	 * requires IsDeleted = '0'.
	 */
	public static void markDeleted(int paramInt) {
		UpdateBuilder localUpdateBuilder = dao.updateBuilder();
		try {
			localUpdateBuilder.where().eq("id", paramInt);
			localUpdateBuilder.updateColumnValue("IsDeleted", "1");
			localUpdateBuilder.update();
			return;
		} catch (SQLException localSQLException) {
			localSQLException.printStackTrace();
		}
	}

	/**
	 * create only inserts. saveAll below uses createOrUpdate, so an existing id is overwritten
	 * there.
	 */
	public static void save(RecordBP paramRecordBP) {
		try {
			dao.create(paramRecordBP);
			return;
		} catch (SQLException localSQLException) {
			localSQLException.printStackTrace();
		}
	}

	/**
	 * A failing record is logged and the remaining ones are still saved. Items must be RecordBP.
	 */
	public static void saveAll(List paramList) {
		Iterator localIterator = paramList.iterator();
		while (localIterator.hasNext())
			try {
				dao.createOrUpdate((RecordBP) localIterator.next());
			} catch (SQLException localSQLException) {
				localSQLException.printStackTrace();
			}
	}
}
