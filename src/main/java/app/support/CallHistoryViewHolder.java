/*
 * Looks up a call-history row's four views once, when the holder is made, so binding can set them
 * without searching the layout again. The direction indicator is a TextView, not an image.
 */
package app.support;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.bbazjannkal777j.R;

/** The views of a call-history row. */
public final class CallHistoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText, detailText, timeText, directionIcon;

    public CallHistoryViewHolder(View view) {
        super(view);
        titleText = view.findViewById(R.id.callTitle);
        detailText = view.findViewById(R.id.callDetail);
        timeText = view.findViewById(R.id.callTime);
        directionIcon = view.findViewById(R.id.callDirection);
    }
}
