/*
 * Empty serializable base type that the zoom strategy classes extend.
 */
package com.mivorio.dev302701.app288073;

public abstract class BaseZoomStrategy implements java.io.Serializable
{
}
