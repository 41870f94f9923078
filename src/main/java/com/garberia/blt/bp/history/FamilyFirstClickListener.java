/*
 * Selects the first family in the fragment's family list: it writes that family's id into the
 * shared one-element array and the fragment, loads the stored index for slot 0, and highlights
 * button 0 while resetting button 1.
 */
package com.garberia.blt.bp.history;

import android.content.SharedPreferences;
import android.view.View;

import com.garberia.util.entity.Family;

final class FamilyFirstClickListener implements android.view.View.OnClickListener
{
    final HistoricalRecordsFragment fragment;
    /**
     * One-element holder shared with the creator, so the chosen id is visible outside this
     * listener.
     */
    final int[] familyIds; 
    final SharedPreferences preferences;

    FamilyFirstClickListener(HistoricalRecordsFragment recordsFragment, int[] ai, SharedPreferences sharedpreferences)
    {
       
        fragment = recordsFragment;
        familyIds = ai;
        preferences = sharedpreferences;
    }

	@Override
	public final void onClick(View view)
	{
		familyIds[0] = ((Family) fragment.familyList.get(0)).getFamilyId();
		fragment.familyId = ((Family) fragment.familyList.get(0)).getFamilyId();
		// If the key was never saved, the index becomes -1.
		fragment.selectedFamilyIndex = preferences.getInt("family_set_id_0", -1);
		fragment.familyButton0.setBackgroundColor(0xff21c0cf);
		fragment.familyButton1.setBackgroundColor(0xfff6f6f6);
	}
}
