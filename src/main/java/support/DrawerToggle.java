/*
 * Ties a drawer to a toolbar's navigation button: the button opens or closes the start drawer, and
 * its arrow follows the drawer's slide.
 */
package support;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zenvetec.bbazjannkal777j.R;

import graphics.ArrowDrawable;

public final class DrawerToggle implements DrawerLayout.DrawerListener {
    public final DrawerLayout drawerLayout;
    public final ArrowDrawable arrowDrawable;
    public final ToggleDelegate delegate;
    public final int openDescRes = R.string.navigation_drawer_open;
    public final int closeDescRes = R.string.navigation_drawer_close;
    public boolean warnedHomeAsUp;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        // The arrow is built with the toolbar's context when a toolbar is given, otherwise with
        // the activity's.
        this.arrowDrawable = new ArrowDrawable(toolbar != null ? toolbar.getContext() : activity);
        this.delegate = new ToggleDelegate(toolbar);
        if (toolbar != null) {
            // With no toolbar no listener is set, and ToggleDelegate skips every icon update.
            toolbar.setNavigationOnClickListener(v -> {
                if (drawerLayout.isDrawerOpen(Gravity.START)) drawerLayout.closeDrawer(Gravity.START);
                else drawerLayout.openDrawer(Gravity.START);
            });
        }
    }

    public void setPosition(float position) {
        // Mirrored only at exactly 1, the fully open state; an offset such as 0.99 draws
        // unmirrored.
        arrowDrawable.setVerticalMirror(position == 1f);
        arrowDrawable.setProgress(position);
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
        // Clamps the offset into 0..1, e.g. 1.2 gives 1 and -0.1 gives 0.
        setPosition(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        setPosition(1f);
        // Once the drawer is open the button is described as closing it, and onDrawerClosed sets
        // the opposite; the icon is set only in these two callbacks.
        delegate.setUpIndicator(arrowDrawable, closeDescRes);
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        setPosition(0f);
        delegate.setUpIndicator(arrowDrawable, openDescRes);
    }

    /**
     * State changes are ignored; only slide, open and close move the arrow.
     */
    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
