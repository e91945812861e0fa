/*
 * Empty interface with no methods, usable only as a type tag.
 */
package com.mivorio.dev302701.app288073;

public interface Marker {}
