package com.mivorio.dev302701.app288073;

/**
 * Receives each scale step: the factor since the last step and the focus between the fingers.
 */
interface ScaleGestureCallback
{
	boolean onScale(float scaleFactor, float focusX, float focusY);
}
