/*
 * Callback for each two-pointer move; returning true rebases the gesture on that move.
 */
package com.mivorio.dev302701.app288073;

public interface MultiTouchListener
{
  public abstract boolean onScale(MultiTouchDetector a_detector);

}
