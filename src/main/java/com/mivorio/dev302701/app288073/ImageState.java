package com.mivorio.dev302701.app288073;

/**
 * Five image states: Center, Move, Zoom, Layout and Reset.
 */
public enum ImageState
{
	Center,
	Move,
	Zoom,
	Layout,
	Reset
}
