package com.mivorio.dev302701.app288073;

/**
 * How a shown banner leaves: it stays (NONE), or slides up or down out of view.
 */
public enum ActionHandler
{
	NONE,
	UP,
	DOWN
}
