/*
 * Declares one check, isVisible, for implementing types to answer.
 */
package com.mivorio.dev302701.app288073;

interface ShareVisibility
{
	boolean isVisible();
}
