/*
 * The drawer button's icon: three bars that turn into an arrow as the drawer opens.
 */
package graphics;

import android.content.Context;
import android.graphics.Paint;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public final class ArrowDrawable extends DrawerArrowDrawable {
    public final Paint paint;

    public ArrowDrawable(Context context) {
        super(context);
        paint = getPaint();
    }
}
