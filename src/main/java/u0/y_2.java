/*
 * A RecyclerView adapter in the app's terms: a() counts the rows, f() makes one, e() fills one,
 * d() redraws them all and a.c(start, count) shows rows added at the end.
 */
package u0;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class y_2 extends RecyclerView.Adapter<W_2> {
    public final Changes a = new Changes();

    public abstract int a();

    public abstract W_2 f(ViewGroup parent, int viewType);

    public abstract void e(W_2 holder, int position);

    public final void d() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @NonNull
    @Override
    public final W_2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return f(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(@NonNull W_2 holder, int position) {
        e(holder, position);
    }

    public final class Changes {
        public void c(int start, int count) {
            notifyItemRangeInserted(start, count);
        }
    }
}
