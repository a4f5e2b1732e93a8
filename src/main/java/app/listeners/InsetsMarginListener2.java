/*
 * One class serves two roles, each chosen by its constructor. Built with views, it pushes a top
 * view below the top inset and pads a bottom view above the bottom inset, adding the stored margin
 * and padding to the insets. Built with a Context and handler, it stores a value and then forwards
 * the JSON result to that handler. The Object fields hold different types in each role, so each
 * role needs its own constructor.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.Response;

import org.json.JSONObject;

import cache.ValueStore;

public final class InsetsMarginListener2 implements OnApplyWindowInsetsListener, Response.Listener<JSONObject> {
    public final Object topView;
    public final int margin;
    public final Object bottomView;
    public final int padding;

    public InsetsMarginListener2(int margin, int padding, View topView, View bottomView) {
        this.topView = topView;
        this.margin = margin;
        this.bottomView = bottomView;
        this.padding = padding;
    }

    @Override
    public void onResponse(JSONObject json) {
        int mode = margin;
        int value = padding;
        // In the callback role, margin acts as a mode: 1 stores padding through Prefs using the
        // Context, and any other value stores it through ValueStore.
        if (mode == 1) {
            Prefs.store((Context) topView, value);
        } else {
            ValueStore.store(value);
        }
        ((JsonResultHandler) bottomView).onResult(json, value);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        int bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        View top = (View) this.topView;
        if (top != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) top.getLayoutParams();
            layoutParams.topMargin = topInset + this.margin;
            top.setLayoutParams(layoutParams);
        }
        View bottom = (View) this.bottomView;
        if (bottom != null) {
            bottom.setPadding(bottom.getPaddingLeft(), bottom.getPaddingTop(), bottom.getPaddingRight(), bottomInset + this.padding);
        }
        return insets;
    }

    public InsetsMarginListener2(int margin, Context context, int padding, JsonResultHandler handler) {
        this.margin = margin;
        this.topView = context;
        this.padding = padding;
        this.bottomView = handler;
    }
}
