/*
 * The games of the dashboard: name, times, result and whether bids are open; a tap on an open
 * game opens its bid types.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenvetec.bbazjannkal777j.R;
import com.zenvetec.bbazjannkal777j.bidd;


/**
 * Binds each game of the dashboard answer to a row. A tap on an open game starts the bid screen,
 * passing the game's id, its name and its open availability as extras.
 */
public final class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.Row> {
    /** The dashboard, or bidd when it was opened without a game. */
    public final Activity screen;
    /**
     * Never null, because the constructor replaces a null array with an empty one, so the count is
     * then 0.
     */
    public final JsonArray games;

    public GameListAdapter(Activity screen, JsonArray games) {
        this.screen = screen;
        this.games = games == null ? new JsonArray() : games;
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        JsonObject game = games.get(position).getAsJsonObject();
        // is_open is read directly and must be present, since a missing key makes get return null
        // and the call throws. The other fields go through MainScreenCallback.text, which yields
        // empty text instead.
        boolean open = game.get("is_open").getAsBoolean();
        row.name.setText(MainScreenCallback.text(game, "name"));
        // Example: an open_time of 10:00 and a close_time of 11:30 show as "10:00 - 11:30";
        // missing times show as " - ".
        row.time.setText(MainScreenCallback.text(game, "open_time") + " - " + MainScreenCallback.text(game, "close_time"));
        row.result.setText(MainScreenCallback.text(game, "result"));
        row.status.setText(Translator.translate(open ? "Betting is running" : "Betting closed"));
        // A fresh listener is set on each bind and captures this game's flag and object, so a
        // recycled row never keeps the previous game's tap.
        row.itemView.setOnClickListener(v -> {
            if (!open) {
                // A closed game only shows a toast and opens nothing.
                Toast.makeText(screen, "Betting is closed for today", Toast.LENGTH_SHORT).show();
                return;
            }
            // Every extra is sent as a string, the id included, taken as the answer gave it.
            screen.startActivity(new Intent(screen, bidd.class)
                    .putExtra("game_id", MainScreenCallback.text(game, "id"))
                    .putExtra("game_name", MainScreenCallback.text(game, "name"))
                    .putExtra("open_av", MainScreenCallback.text(game, "open_available")));
        });
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView name, time, result, status;

        public Row(View view) {
            super(view);
            name = view.findViewById(R.id.tvGameName);
            time = view.findViewById(R.id.tvGameTime);
            result = view.findViewById(R.id.tvGameResult);
            status = view.findViewById(R.id.tvGameStatus);
        }
    }
}
