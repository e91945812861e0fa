/*
 * Two mutable static ints starting at 0; isEnabled always returns false.
 */
package com.mivorio.dev302701.app288073;

public final class Flags
{
    public static int primaryValue = 0;
    public static int secondaryValue = 0;
	
	public static boolean isEnabled() { return false; }
}
