/*
 * Animates a zoom linearly in time: each run takes elapsed milliseconds capped at duration, zooms
 * base to startScale plus scaleStep times that value around a fixed center, and reposts itself on
 * base.handler until the duration is reached.
 */
package com.mivorio.dev302701.app288073;

final class AnimatedZoomRunnable implements Runnable
{
    final float duration;
    final long startTime;
    final float startScale;
    final float scaleStep;
    final float centerX;
    final float centerY;
    
    final ImageViewTouchBase base;

    AnimatedZoomRunnable(ImageViewTouchBase base, float duration, long startTime, float startScale, float scaleStep, float centerX, float centerY)
    {
        this.base = base;
        this.duration = duration;
        this.startTime = startTime;
        this.startScale = startScale;
        this.scaleStep = scaleStep;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    public final void run()
    {
        // Run for the duration of the animation
        long now = System.currentTimeMillis();
        float t = Math.min(duration, now - startTime);
        
        // scaleStep is scale change per millisecond; e.g. startScale 1, scaleStep 0.005 and t 200
        // give scale 2, and once t reaches duration the scale stays at its final value.
        float newScale = this.startScale + this.scaleStep * t;
        this.base.zoomTo(newScale, this.centerX, this.centerY);

        // Continue the animation until the end
        if (t < this.duration)
        {
        	this.base.handler.post(this);
        }
    }
}
