package app.listeners;

import com.zenvetec.bbazjannkal777j.SupportCallActivity;

/** The call that the call screen's intent names: its id and who started it. */
public final class SupportCallData {
    public final long callId;
    public final boolean incoming;

    public SupportCallData(long callId, boolean incoming) {
        this.callId = callId;
        this.incoming = incoming;
    }

    public static SupportCallData from(SupportCallActivity activity) {
        return new SupportCallData(activity.getIntent().getLongExtra("call_id", 0), activity.getIntent().getBooleanExtra("incoming", false));
    }
}
