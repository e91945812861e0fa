/*
 * Three sides: NONE, LEFT and RIGHT.
 */
package com.mivorio.dev302701.app288073;

enum Side
{
	NONE, 
	LEFT, 
	RIGHT
}
