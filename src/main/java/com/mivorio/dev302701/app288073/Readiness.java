/*
 * Single-method interface that reports whether something is ready.
 */
package com.mivorio.dev302701.app288073;

public interface Readiness
{
	public boolean isReady();
}
