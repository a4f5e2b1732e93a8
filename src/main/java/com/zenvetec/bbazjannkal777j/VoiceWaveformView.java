/*
 * The bars of a voice message, filled up to how far it has played.
 */
package com.zenvetec.bbazjannkal777j;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws 24 fixed bars whose heights depend only on their index and the view height, so every
 * message shows the same shape.
 */
public class VoiceWaveformView extends View {
    private final Paint played = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rest = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fraction played, kept between 0 and 1; it starts at 0, so every bar is first drawn in the
     * rest colour.
     */
    private float progress;

    public VoiceWaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        played.setColor(Color.parseColor("#05265E"));
        rest.setColor(Color.parseColor("#B8C2D6"));
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        // Asks for a redraw so the new fill shows.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int bars = 24;
        float step = getWidth() / (float) bars;
        for (int i = 0; i < bars; i++) {
            // Heights run from 30% to 100% of the view; bar 2 gives sin(1.8) ≈ 0.97, about 98%.
            float height = getHeight() * (0.3f + 0.7f * Math.abs((float) Math.sin(i * 0.9)));
            float top = (getHeight() - height) / 2f;
            // Each bar keeps 60% of its slot; bar i is filled while i < progress × 24, so progress
            // 0.5 fills bars 0 to 11.
            canvas.drawRect(i * step + step * 0.2f, top, (i + 1) * step - step * 0.2f, top + height, i < progress * bars ? played : rest);
        }
    }
}
