package com.mivorio.dev302701.app288073;

import android.graphics.RectF;

/**
 * Eases a translation from 0 to (targetX, targetY) over 500 ms. Each frame passes only the change
 * since the last one, so the steps sum to the target.
 */
final class AnimatedFlingRunnable implements Runnable
{
    final float targetX;
    final float targetY;
    final float duration;
    final long startTime;
    
    final ImageViewTouchBase base;
    float lastX;
    float lastY;

    AnimatedFlingRunnable(ImageViewTouchBase base, long startTime, float targetX, float targetY)
    {
        this.base = base;
        this.duration = 500.0F;

        this.startTime = startTime;
        this.targetX = targetX;
        this.targetY = targetY;

        this.lastX = 0.0F;
        this.lastY = 0.0F;
    }

    @Override
    public final void run()
    {
        // Run for the duration of the animation
        long now = System.currentTimeMillis();
        // Elapsed time is capped at duration, so the final frame lands exactly on the target.
        float t = Math.min(this.duration, now - this.startTime);
        
        float x = Easing.easeOutCubic(t, this.targetX, this.duration);
        float y = Easing.easeOutCubic(t, this.targetY, this.duration);
        
        this.base.postTranslate(x - this.lastX, y - this.lastY);

        this.lastX = x;
        this.lastY = y;

        // Continue the animation until the end
        if (t < this.duration)
        {
            this.base.handler.post(this);
        }
        else
        {
            RectF r = this.base.getCenter();
            // After the last frame, a nonzero rect from getCenter is passed to panBy.
            if (r.left != 0.0F || r.top != 0.0F)
            {
                this.base.panBy(r.left, r.top);
            }
        }
    }
}
