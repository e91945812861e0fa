/*
 * Tracks a two-finger gesture from a stream of MotionEvents and exposes the distance between the
 * two pointers at the start and now, their midpoint, the elapsed time and the pressures.
 * onTouchEvent starts a gesture when the second pointer goes down. On each move it calls update,
 * which recomputes everything from copies of the initial and latest events, and then asks the
 * listener's onScale. Span values are computed lazily from the stored deltas, with -1 marking them
 * stale after each update.
 */
package com.mivorio.dev302701.app288073;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class MultiTouchDetector
{
  boolean inProgress;
  float focusX;
  float focusY;
  Context context;
  long timeDelta;
  float edgeSlop;
  float pressureSum;
  float lastSpan;
  float lastAngle;
  MultiTouchListener listener;
  boolean handled;
  private float currentDeltaX;
  private float currentDeltaY;
  private float initialDeltaX;
  private float initialDeltaY;
  float cachedDistance;
  private float currentSpan;
  private float initialSpan;
  float initialPressure;
  MotionEvent initialEvent;
  private MotionEvent lastEvent;

  public MultiTouchDetector(Context a_context, MultiTouchListener a_listener) {
    ViewConfiguration v_configuration = ViewConfiguration.get(a_context);
    this.context = a_context;
    this.listener = a_listener;
    this.edgeSlop = v_configuration.getScaledEdgeSlop();
  }

  /**
   * Returns pointer 1's X shifted by pointer 0's view-minus-raw X offset; for getX()=100,
   * getRawX()=150 and getX(1)=300 it returns 250.
   */
  static float getSpanX(MotionEvent a_event) {
    return a_event.getX() - a_event.getRawX() + a_event.getX(1);
  }

  static float getSpanY(MotionEvent a_event) {
    return a_event.getY() - a_event.getRawY() + a_event.getY(1);
  }

  /**
   * Recycles both stored copies so they return to the MotionEvent pool, and clears the flags so
   * the next second pointer starts a new gesture.
   */
  final void reset() {
    if (this.initialEvent != null) {
      this.initialEvent.recycle();
      this.initialEvent = null;
    }
    if (this.lastEvent != null) {
      this.lastEvent.recycle();
      this.lastEvent = null;
    }
    this.handled = false;
    this.inProgress = false;
  }

  public final boolean isInProgress() {
    return this.inProgress;
  }

  /**
   * A gesture begins on the second pointer. When the listener accepts a step, that step's event
   * becomes the initial one of the next.
   */
  public final boolean onTouchEvent(MotionEvent a_event) {
    switch (a_event.getActionMasked()) {
      case MotionEvent.ACTION_POINTER_DOWN:
        if (!this.inProgress) {
          this.initialEvent = MotionEvent.obtain(a_event);
          this.inProgress = true;
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (this.inProgress) {
          update(a_event);
          if (this.listener.onScale(this)) {
            this.initialEvent.recycle();
            this.initialEvent = MotionEvent.obtain(a_event);
          }
        }
        break;
      case MotionEvent.ACTION_POINTER_UP:
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // Lifting any pointer ends the gesture, so every move handled while in progress still has
        // the two pointers that update reads by index 0 and 1.
        reset();
    }
    // Every event is reported as consumed, whatever its action.
    return true;
  }

  public final float getCurrentSpan() {
    // -1 is the stale marker set by update, and a real span is never negative; for deltas of 30
    // and 40 the span is 50.
    if (this.currentSpan == -1.0f) {
      float v_diffX = this.currentDeltaX;
      float v_diffY = this.currentDeltaY;
      this.currentSpan = (float) Math.sqrt(v_diffX * v_diffX + v_diffY * v_diffY);
    }
    return this.currentSpan;
  }

  public final float getInitialSpan() {
    if (this.initialSpan == -1.0f) {
      float v_diffX = this.initialDeltaX;
      float v_diffY = this.initialDeltaY;
      this.initialSpan = (float) Math.sqrt(v_diffX * v_diffX + v_diffY * v_diffY);
    }
    return this.initialSpan;
  }

  /**
   * Deltas are pointer 1 minus pointer 0, so the focus is pointer 0 plus half the delta, which is
   * the midpoint; with pointers at (0,0) and (100,40) the focus is (50,20).
   */
  final void update(MotionEvent a_event) {
    if (this.lastEvent != null) {
      this.lastEvent.recycle();
    }
      this.lastEvent = MotionEvent.obtain(a_event);

      this.currentSpan = -1.0f;
      this.initialSpan = -1.0f;
      this.cachedDistance = -1.0f;

      MotionEvent v_initialEvent = this.initialEvent;
      float v_initialX0 = v_initialEvent.getX(0);
      float v_initialY0 = v_initialEvent.getY(0);
      float v_initialX1 = v_initialEvent.getX(1);
      float v_initialY1 = v_initialEvent.getY(1);
      float v_currentX0 = a_event.getX(0);
      float v_currentY0 = a_event.getY(0);
      float v_currentX1 = a_event.getX(1);
      float v_currentY1 = a_event.getY(1);
      float v_tempDeltaX = v_currentX1 - v_currentX0;
      float v_tempDeltaY = v_currentY1 - v_currentY0;

      this.initialDeltaX = v_initialX1 - v_initialX0;
      this.initialDeltaY = v_initialY1 - v_initialY0;
      this.currentDeltaX = v_tempDeltaX;
      this.currentDeltaY = v_tempDeltaY;

      this.focusX = v_tempDeltaX * 0.5f + v_currentX0;
      this.focusY = v_tempDeltaY * 0.5f + v_currentY0;

      this.timeDelta = a_event.getEventTime() - v_initialEvent.getEventTime();
      this.pressureSum = a_event.getPressure(0) + a_event.getPressure(1);
      this.initialPressure = v_initialEvent.getPressure(0) + v_initialEvent.getPressure(1);
  }
}
