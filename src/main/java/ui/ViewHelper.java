package ui;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

/** The trimmed text of a field, and the shrink of a pressed button. */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static String textOf(TextView field) {
        return field.getText().toString().trim();
    }

    public static ViewPropertyAnimator pressAnimation(View view, float scaleX, float scaleY, long duration) {
        return view.animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration);
    }
}
