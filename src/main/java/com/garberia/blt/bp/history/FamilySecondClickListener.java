/*
 * Selects the second family in the fragment's family list: it writes that family's id into the
 * shared one-element array and the fragment, highlights button 1 over button 0, and loads the
 * stored index for slot 1.
 */
package com.garberia.blt.bp.history;

import android.content.SharedPreferences;
import android.view.View;

import com.garberia.util.entity.Family;

final class FamilySecondClickListener implements android.view.View.OnClickListener
{

    final HistoricalRecordsFragment fragment;
    final int[] familyIds;
    final SharedPreferences preferences;

    FamilySecondClickListener(HistoricalRecordsFragment recordsFragment, int[] ai, SharedPreferences sharedpreferences)
    {
        
        fragment = recordsFragment;
        familyIds = ai;
        preferences = sharedpreferences;
    }

	@Override
	public final void onClick(View view)
	{
		// Index 1 is read, so the family list needs at least two entries or get throws.
		familyIds[0] = ((Family) fragment.familyList.get(1)).getFamilyId();
		fragment.familyId = ((Family) fragment.familyList.get(1)).getFamilyId();
		fragment.familyButton1.setBackgroundColor(0xff21c0cf);
		fragment.familyButton0.setBackgroundColor(0xfff6f6f6);
		// If the key was never saved, the index becomes -1.
		fragment.selectedFamilyIndex = preferences.getInt("family_set_id_1", -1);
	}
}
