package com.mivorio.dev302701.app288073;

public final class Easing
{

  /**
   * Compute the eased distance for tweening a moving object using a cubic ease-out function
   * @param t Current time since the tween started
   * @param change Total change of the value
   * @param d Total tween duration
   * @return the calculated value
   */
  public static float easeOutCubic(final float t, final float change, final float d) {
    // t2 goes from -1 at t=0 to 0 at t=d, so the result goes from 0 to change. At t=d/2, t2=-0.5
    // and the result is 0.875*change.
    float t2 = t / d - 1.0f;
    return (t2 * (t2 * t2) + 1.0f) * change + 0.0f;
  }

}
