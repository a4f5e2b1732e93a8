/*
 * The rows of the AI stats table: a label and its value each.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenvetec.bbazjannkal777j.R;

/**
 * Backed by a Gson array in which every element must be a JSON object; binding reads its label and
 * value keys.
 */
public final class AiStatsAdapter extends RecyclerView.Adapter<AiStatsAdapter.Row> {
    /**
     * Starts empty, so the count is zero before any rows are set.
     */
    private JsonArray rows = new JsonArray();

    public void setRows(JsonArray rows) {
        // A null array becomes an empty one, so counting and binding never meet null; the whole
        // list is redrawn because the change is not itemised.
        this.rows = rows == null ? new JsonArray() : rows;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stat, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        // A non-object element makes getAsJsonObject throw; missing or JSON-null keys show as
        // empty text.
        JsonObject stat = rows.get(position).getAsJsonObject();
        row.label.setText(MainScreenCallback.text(stat, "label"));
        row.value.setText(MainScreenCallback.text(stat, "value"));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView label, value;

        /**
         * The two views are looked up once per holder, not on every bind.
         */
        public Row(View view) {
            super(view);
            label = view.findViewById(R.id.statLabel);
            value = view.findViewById(R.id.statValue);
        }
    }
}
