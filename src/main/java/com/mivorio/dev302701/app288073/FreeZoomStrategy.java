/*
 * Concrete BaseZoomStrategy subclass that adds no fields or behaviour.
 */
package com.mivorio.dev302701.app288073;

public final class FreeZoomStrategy extends BaseZoomStrategy
{
}
