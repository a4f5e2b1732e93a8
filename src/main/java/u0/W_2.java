package u0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a y_2 list; a is its view. */
public class W_2 extends RecyclerView.ViewHolder {
    public final View a;

    public W_2(View view) {
        super(view);
        a = view;
    }
}
