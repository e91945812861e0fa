/*
 * Listener that accepts every step, so each move rebases the detector's initial event.
 */
package com.mivorio.dev302701.app288073;

public class SimpleMultiTouchListener
  implements MultiTouchListener
{

  @Override
  public boolean onScale(MultiTouchDetector a_detector) {
    return true;
  }
}
