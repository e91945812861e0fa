/*
 * Final class with no members beyond its default constructor.
 */
package com.mivorio.dev302701.app288073;

public final class NoOpHelper
{
}
