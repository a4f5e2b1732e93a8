/*
 * Reacts to a checkbox toggle on the spdptp screen by unselecting every entry of one group when
 * the box is cleared. Checking a box does nothing here. The mode picks the group: 0 the rows of
 * spGroups, 1 the rows of dpGroups, and any other value the flat tpItems list.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.zenvetec.bbazjannkal777j.spdptp;

public final class SpdCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    // Selects which group of selections this listener clears.
    public final int mode;
    // Bound Android screen or activity that owns this callback.
    public final spdptp group;

    public SpdCheckedChangeListener(spdptp group, int mode) {
        this.mode = mode;
        this.group = group;
    }

    @Override
    public void onCheckedChanged(CompoundButton button,
                                 boolean checked) {
        switch (mode) {
            // Unchecking a box removes every entry of its group.
            case 0:
                if (!checked) for (String[] row : group.spGroups) {
                    for (String s : row) {
                        group.unselect(s);
                    }
                }
                return;
            case 1:
                if (!checked) for (String[] row : group.dpGroups) {
                    for (String splAction : row) {
                        group.unselect(splAction);
                    }
                }
                return;
            default:
                // tpItems is a flat array, so its entries are unselected directly rather than row
                // by row. An empty group leaves the selection unchanged.
                if (!checked) for (String item : group.tpItems) {
                    group.unselect(item);
                }
                return;
        }
    }
}
