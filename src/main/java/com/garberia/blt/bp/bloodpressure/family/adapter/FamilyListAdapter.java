/*
 * Binds a list of Family members to rows. Avatars are decoded once, in the constructor, by
 * AppFlags in list order. A delete removes the member through the DAO first and changes the list
 * only if that succeeds. It then shifts the stored chosen-member index and asks Config to refresh
 * before posting the outcome.
 */
package com.garberia.blt.bp.bloodpressure.family.adapter;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.blt.bp.R;
import com.garberia.util.AgeUtil;
import com.garberia.util.AppFlags;
import com.garberia.util.config.Config;
import com.garberia.util.dao.FamilyDao;
import com.garberia.util.entity.Family;
import com.garberia.util.message.MessageSender;
import com.garberia.util.omeview.LoadingHelper;
import com.garberia.util.prefs.BreatheSettings;

import java.sql.SQLException;
import java.util.List;

/**
 * One row per family member: avatar, name, age, height and weight. In edit mode each row offers
 * a delete, which removes the member from the local table and Config's list and posts 0 (done) or
 * 1 (failed) to Config's family handler.
 */
public class FamilyListAdapter extends BaseAdapter {
	private final Activity activity;
	private final List families;
	private final boolean editable;
	/**
	 * One drawable per row index; a null entry shows the default male avatar.
	 */
	private final BitmapDrawable[] avatars;

	public FamilyListAdapter(Activity activity, List families, boolean editable) {
		this.activity = activity;
		this.families = families;
		this.editable = editable;
		// Every avatar file is decoded here, on the thread that builds the adapter, not while
		// scrolling.
		this.avatars = AppFlags.getAvatarDrawables(activity, families);
	}

	@Override
	public int getCount() {
		return families.size();
	}

	@Override
	public Object getItem(int position) {
		return families.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// Recycled rows are reused, so every field, the delete visibility and its listener are set
		// again on each bind, leaving nothing from the row's previous member.
		if (view == null)
			view = LayoutInflater.from(activity).inflate(R.layout.family_list_item, parent, false);
		// An empty birthday shows nothing instead of calling AgeUtil. A height or weight of zero
		// or less shows blank; for example, 170 shows "170" followed by the cm string.
		Family family = (Family) families.get(position);
		if (avatars[position] != null)
			view.findViewById(R.id.activity_family_member_icon).setBackgroundDrawable(avatars[position]);
		else
			view.findViewById(R.id.activity_family_member_icon).setBackgroundResource(R.drawable.avatar_male);
		((TextView) view.findViewById(R.id.activity_family_member_text)).setText(family.getName());
		((TextView) view.findViewById(R.id.activity_family_member_age_text)).setText(
				family.getBirthday().length() == 0 ? "" : AgeUtil.getAge(family.getBirthday()) + activity.getString(R.string.bg_age));
		((TextView) view.findViewById(R.id.activity_family_member_height_text)).setText(
				family.getHeight() > 0 ? family.getHeight() + activity.getString(R.string.fa_cm) : "");
		((TextView) view.findViewById(R.id.activity_family_member_weight_text)).setText(
				family.getWeight() > 0 ? family.getWeight() + activity.getString(R.string.fb_kg) : "");
		// The delete button shows only in edit mode, but its listener is set in both modes.
		View delete = view.findViewById(R.id.activity_family_member_icon2);
		delete.setVisibility(editable ? View.VISIBLE : View.GONE);
		// The listener captures this row's position at bind time, and delete uses it to index the
		// list.
		delete.setOnClickListener(v -> delete(position));
		return view;
	}

	private void delete(int position) {
		Config config = (Config) activity.getApplicationContext();
		LoadingHelper.show(activity);
		try {
			// The object is built only for its effect; the delete itself goes through the static
			// FamilyDao.dao.
			new FamilyDao(activity);
			FamilyDao.dao.delete(families.get(position));
		} catch (SQLException e) {
			// On a database failure the list and the stored choice are left as they were.
			MessageSender.send(1, config.getFamilyHandler(), null);
			return;
		}
		families.remove(position);
		// Keeps the stored choice on the same member. Deleting the chosen member clears it to -1,
		// and deleting an earlier one shifts it down: with 3 chosen, deleting 1 gives 2; with 1
		// chosen, deleting 3 leaves 1.
		int chosen = BreatheSettings.getFamilyPosition(activity);
		if (chosen >= position)
			BreatheSettings.setCurrentFamilyIndex(activity, chosen == position ? -1 : chosen - 1);
		// Config is told of the change before the handler gets 0, so receivers see the updated
		// list.
		config.changeFamily();
		MessageSender.send(0, config.getFamilyHandler(), null);
	}
}
