/*
 * Holds a static family-changed flag and decodes each member's avatar file into a drawable for the
 * family list.
 */
package com.garberia.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Bitmap;

import com.garberia.util.entity.Family;
import com.garberia.util.image.BreatheSettings;

import java.io.File;
import java.util.List;

/** Flags and pictures shared by the family screens. */
public final class AppFlags {
	public static boolean familyChanged;

	/** Each member's avatar from the avatar folder, in list order; null where there is none. */
	public static BitmapDrawable[] getAvatarDrawables(Context context, List families) {
		// One slot per member, so the indexes match the list the adapter binds.
		BitmapDrawable[] drawables = new BitmapDrawable[families.size()];
		for (int i = 0; i < drawables.length; i++) {
			String avatar = ((Family) families.get(i)).getAvatar();
			// A null or empty avatar name leaves the slot null.
			if (avatar == null || avatar.length() == 0)
				continue;
			// Decodes at full size; decodeFile returns null for a missing or unreadable file,
			// which also leaves the slot null.
			Bitmap bitmap = BitmapFactory.decodeFile(new File(BreatheSettings.imageDir, avatar).getPath());
			if (bitmap != null)
				drawables[i] = new BitmapDrawable(context.getResources(), bitmap);
		}
		return drawables;
	}
}
