package app.support;

import android.view.View;
import android.widget.TextView;

import com.zenvetec.bbazjannkal777j.R;

import u0.W_2;

/** The views of a call-history row. */
public final class CallHistoryViewHolder extends W_2 {
    public final TextView titleText, detailText, timeText, directionIcon;

    public CallHistoryViewHolder(View view) {
        super(view);
        titleText = view.findViewById(R.id.callTitle);
        detailText = view.findViewById(R.id.callDetail);
        timeText = view.findViewById(R.id.callTime);
        directionIcon = view.findViewById(R.id.callDirection);
    }
}
