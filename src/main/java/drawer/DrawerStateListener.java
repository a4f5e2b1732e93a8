/*
 * Listens on Main_Screen's drawer and, each time it opens, puts the stored USERNAME into the
 * header and asks the screen to reload the profile photo; other drawer events keep the default
 * empty handling.
 */
package drawer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zenvetec.bbazjannkal777j.Main_Screen;
import com.zenvetec.bbazjannkal777j.R;

import store.AppValues;

/** Fills the drawer's header with the user and photo each time the drawer opens. */
public final class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
    public final Main_Screen screen;
    public final int action;

    public DrawerStateListener(Main_Screen screen, int action) {
        this.screen = screen;
        this.action = action;
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        TextView name = screen.findViewById(R.id.tvNavName);
        // If the header view is not found, the name is skipped but the photo still loads.
        if (name != null) name.setText(AppValues.get(screen, "USERNAME"));
        screen.loadProfilePhoto();
    }
}
